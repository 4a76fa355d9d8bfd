/*
 * Wraps TimePickerHHMMSS in an AlertDialog: the constructor inflates time_picker_dialog, seeds the
 * picker with the given hour, minute and seconds, and wires OK to read the three values back into
 * the callback; Cancel has no listener and just closes.
 */
package timepicker_hhmmss;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.SyraTec.R;

/**
 * A dialog with an hh:mm:ss picker; OK hands the time to the listener.
 */
public class MyTimePickerDialog extends AlertDialog {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerHHMMSS view, int hourOfDay, int minute, int seconds);
    }

    public MyTimePickerDialog(Context context, final OnTimeSetListener callBack, int hourOfDay, int minute, int seconds, boolean is24HourView) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.time_picker_dialog, null);
        final TimePickerHHMMSS picker = view.findViewById(R.id.timePicker);
        picker.setTime(hourOfDay, minute, seconds);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Clearing focus first commits a number still being typed into a picker's text
                // field, so the getters below return it rather than the older value.
                picker.clearFocus();
                callBack.onTimeSet(picker, picker.getCurrentHour(), picker.getCurrentMinute(), picker.getCurrentSeconds());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
