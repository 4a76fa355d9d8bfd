/*
 * A compound view whose layout supplies three NumberPickers; the constructor gives each one its
 * range and two-digit display, and setTime and the getCurrent methods pass values straight to and
 * from them.
 */
package timepicker_hhmmss;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.SyraTec.R;

/**
 * Hour, minute and second pickers side by side.
 */
public class TimePickerHHMMSS extends LinearLayout {
    private final NumberPicker hour, minute, seconds;

    public TimePickerHHMMSS(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this layout, which the
        // findViewById calls in range rely on, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.time_picker_widget, this, true);
        hour = range(R.id.hour, 23);
        minute = range(R.id.minute, 59);
        seconds = range(R.id.seconds, 59);
    }

    private NumberPicker range(int id, int max) {
        NumberPicker picker = findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(new NumberPicker.Formatter() {
            // Pads single digits, so 7 shows as 07.
            public String format(int value) { return String.format("%02d", value); }
        });
        return picker;
    }

    public void setTime(int h, int m, int s) {
        hour.setValue(h);
        minute.setValue(m);
        seconds.setValue(s);
    }

    public int getCurrentHour() { return hour.getValue(); }

    public int getCurrentMinute() { return minute.getValue(); }

    public int getCurrentSeconds() { return seconds.getValue(); }
}
