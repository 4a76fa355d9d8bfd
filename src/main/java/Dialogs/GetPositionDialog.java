/*
 * Shows a dialog prefilled with the shared position in anData.B and anData.L, split into degrees,
 * minutes and a hemisphere toggle for each coordinate. On confirm it parses the four fields back
 * into signed decimal degrees, writes them into anData and asks the hosting activity to plot the
 * position. The dialog title is read from the argument bundle under "title". The host activity
 * must be a MapsActivity, or the cast in the confirm handler fails.
 */
package Dialogs;

import ZendeLor.Navigation.anData;
import ZendeLor.outformat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.SyraTec.R;
import com.EvnoVel.MapsActivity;

public class GetPositionDialog extends DialogFragment {
    EditText BD_UI;
    EditText BM_UI;
    EditText LD_UI;
    EditText LM_UI;
    ToggleButton ns;
    ToggleButton ew;
    public static GetPositionDialog newInstance(int num){
        GetPositionDialog f=new GetPositionDialog();

        Bundle args=new Bundle();
        args.putInt("title",num);
        f.setArguments(args);

        return f;
    }
    /**
     * Replaces the whole argument bundle with one holding only this title string. It must be
     * called before the dialog is built, because onCreateDialog reads "title" from the arguments.
     */
    public void setTitle(String title){
        Bundle args= new Bundle();
        args.putString("title",title);
        this.setArguments(args);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title=args.getString("title","");

        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity()).setTitle(title)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // A decimal comma is read as a point. Empty or non-numeric text leaves
                        // that coordinate, and the longitude after it, as they were.
                        try {
                        double B_D= Double.parseDouble(BD_UI.getText().toString().replace(',', '.'));
                        double B_M= Double.parseDouble(BM_UI.getText().toString().replace(',', '.'));  int signB= ns.isChecked()?+1:-1;
                        // The sign applies to the whole sum. Degrees 40 and minutes 30 give 40.5
                        // with the toggle checked and -40.5 with it unchecked.
                        anData.B= signB*(B_D+B_M/60);
                        double L_D= Double.parseDouble(LD_UI.getText().toString().replace(',', '.'));
                        double L_M= Double.parseDouble(LM_UI.getText().toString().replace(',', '.'));  int signL= ew.isChecked()?+1:-1;
                        anData.L=signL*(L_D+L_M/60);
                        } catch (NumberFormatException e) { }
                        ((MapsActivity)getActivity()).onPlotPosition();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only dismisses the dialog; anData is left untouched.
                        dialog.cancel();
                    }
                });
        LayoutInflater factory= getActivity().getLayoutInflater();
        // No parent is given because the inflated view is handed to the builder through setView
        // below.
        View textEntryView =factory.inflate(R.layout.position_inputdata,null);
        BD_UI =textEntryView.findViewById(R.id.BD);
        BM_UI =textEntryView.findViewById(R.id.BM);
        ns =textEntryView.findViewById(R.id.toggleButtonNS);
        LD_UI =textEntryView.findViewById(R.id.LD);
        LM_UI =textEntryView.findViewById(R.id.LM);
        ew =textEntryView.findViewById(R.id.toggleButtonEW);
        // Fields are filled from the current anData values through Double.toString, so whole
        // numbers show as text such as "40.0".
        BD_UI.setText(Double.valueOf(outformat.getDegrees(anData.B)).toString());
        BM_UI.setText(Double.valueOf(outformat.getMinutes(anData.B)).toString());
        // A zero coordinate counts as north or east because signum(0) >= 0. A checked toggle means
        // a positive sign, matching the sign rule used on confirm.
        if(Math.signum(anData.B)>=0) ns.setChecked(true);else ns.setChecked(false);
        LD_UI.setText(Double.valueOf(outformat.getDegrees(anData.L)).toString());
        LM_UI.setText(Double.valueOf(outformat.getMinutes(anData.L)).toString());
        if(Math.signum(anData.L)>=0) ew.setChecked(true);else ew.setChecked(false);
        builder.setView(textEntryView);
        return builder.create();
    }
}
