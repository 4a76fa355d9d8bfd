/*
 * Edits the shared anData clock through the platform's 24-hour time dialog, starting from anData's
 * hour and minute truncated to int; the caller sets hhmm_TextView_id before showing it, and the
 * host must be a MainActivity, which then displays the chosen time.
 */
package pickerDialog;

import ZendeLor.Navigation.anData;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.EvnoVel.MainActivity;

/**
 * hh:mm picker; the chosen time goes to anData (seconds 0) and to the text view.
 */
public class timePicker_hhmm extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    public int hhmm_TextView_id;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TimePickerDialog(getActivity(), this, (int) anData.h, (int) anData.min, true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        anData.h = hour;
        anData.min = minute;
        // The dialog has no seconds field, so a seconds value left from an earlier time is
        // cleared.
        anData.s = 0;
        ((MainActivity) getActivity()).setTime_TextView(hhmm_TextView_id, hour, minute, 0);
    }
}
