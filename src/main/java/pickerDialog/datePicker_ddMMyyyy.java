package pickerDialog;

import ZendeLor.Navigation.anData;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.EvnoVel.MainActivity;

/**
 * Date picker that opens on anData's date; the chosen date goes to anData and to the text view.
 */
public class datePicker_ddMMyyyy extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public int ddMMyyyy_TextView_id;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // DatePickerDialog counts months from 0
        return new DatePickerDialog(getActivity(), this, (int) anData.year, (int) anData.month - 1, (int) anData.day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        anData.day = day;
        anData.month = month + 1;
        anData.year = year;
        ((MainActivity) getActivity()).setDate_TextView(ddMMyyyy_TextView_id, day, month, year);
    }
}
