/*
 * Edits the four altitude-correction inputs held in anData: pressure, temperature, IE and eye
 * height. onCreateDialog reads the title from the arguments that setTitle stores and fills four
 * edit fields with the current anData values. The positive button parses the fields back into
 * anData and then passes them to the hosting MainActivity through setAltitudeParameters and
 * deleteOutput. setTitle has to run before the dialog is shown, because the arguments bundle is
 * read without a null check.
 */
package com.EvnoVel;

import ZendeLor.Navigation.anData;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.SyraTec.R;

public class GetHsParamDialog extends DialogFragment {
      EditText PT;
      EditText TT;
   
      EditText ICT;
      EditText hEyeT;
      
   public void setTitle(String title) {
      Bundle args;
      args = new Bundle();
      args.putString("title", title);
      setArguments(args);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = getArguments();
      String title = args.getString("title", "");

      AlertDialog.Builder alertDialog =
         new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
			    		
			    		// All four fields are parsed into anData before MainActivity is told. Note
			    		// that setAltitudeParameters takes T before P. An empty or unreadable
			    		// field leaves it and the fields after it as they were.
			    		try {
			    		// Each field has its comma replaced by a dot before parsing, so input with
			    		// a decimal comma such as "1013,5" reads as 1013.5.
			    		anData.P = Double.parseDouble(PT.getText().toString().replace(',', '.'));
			    		anData.T = Double.parseDouble(TT.getText().toString().replace(',', '.'));
			    		anData.IE = Double.parseDouble(ICT.getText().toString().replace(',', '.'));
			    		anData.hEye = Double.parseDouble(hEyeT.getText().toString().replace(',', '.'));
			    		} catch (NumberFormatException e) { }

			    		((MainActivity) getActivity()).setAltitudeParameters(anData.T  , anData.P,anData.IE, anData.hEye);
			    		((MainActivity) getActivity()).deleteOutput();
                  }
               })
            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     // Cancelling closes the dialog without writing to anData or calling
                     // MainActivity.
                     dialog.cancel();
                  }
            });

      Activity activity = getActivity();

      View view = activity.getLayoutInflater().inflate
         (R.layout.observation_param_inputdata, null);

      TT = view.findViewById(R.id.temperature);
      PT = view.findViewById(R.id.pressure);
      ICT = view.findViewById(R.id.IC);
      hEyeT = view.findViewById(R.id.hEye);
      
	  // Double.toString gives text such as "1010.0" or "10.0". An untouched field therefore parses
	  // back to the same value when the positive button is pressed.
	  TT.setText(Double.valueOf(anData.T   ).toString());
	  PT.setText(Double.valueOf(anData.P   ).toString());
	  ICT.setText(Double.valueOf(anData.IE ).toString());
	  hEyeT.setText(Double.valueOf(anData.hEye ).toString());
	  
      alertDialog.setView(view);
      Dialog dialog = alertDialog.create();
      return dialog;
   }

}
