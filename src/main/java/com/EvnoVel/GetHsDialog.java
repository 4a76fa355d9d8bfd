/*
 * Lets the user edit the observed altitude Hs as degrees and decimal minutes, together with the
 * limb and reference choices. onCreateDialog reads the title from the arguments that setTitle
 * stores, builds the view and fills it from anData through setData. On the positive button,
 * getData writes the inputs back into anData, and the hosting MainActivity then receives
 * setAltitude and deleteOutput. setTitle has to run before the dialog is shown, because
 * getArguments returns null without it. The host has to be a MainActivity, since the button
 * handler casts getActivity() to that class.
 */
package com.EvnoVel;

import ZendeLor.Navigation.anData;
import ZendeLor.Navigation.navigationStringsData;
import ZendeLor.outformat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.SyraTec.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class GetHsDialog extends DialogFragment {
	private Spinner limbSp;
    private Spinner refSp;
    /**
     * Kept as a field so that setData, which runs after inflation, can look up the edit fields in
     * this view.
     */
    View view;
    
    EditText HsDT;
	EditText HsMT;
 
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

	      AlertDialog.Builder alertDialog;
	      alertDialog =         
	    		  new AlertDialog.Builder(getActivity())
	       .setTitle(title)
	       .setPositiveButton(
	    		   android.R.string.yes,
	    		   new DialogInterface.OnClickListener() {
	    			   @Override
	                public void onClick(DialogInterface dialog, int which) {
				    		// Parse first, so setAltitude receives the new values. deleteOutput
				    		// then clears results computed from the old altitude. An empty or
				    		// unreadable field leaves Hs as it was.
				    		try { getData(); } catch (NumberFormatException e) { }

				    		((MainActivity) getActivity())
	       		     .setAltitude(anData.Hs, anData.limb, anData.reference);

				    		((MainActivity) getActivity()).deleteOutput();
	    			   }
				    })

	       .setNegativeButton(
	    		   android.R.string.no,
	    		   new DialogInterface.OnClickListener() {
	    			   @Override
	                public void onClick(DialogInterface dialog, int which) {

	                   dialog.cancel();
	                }
	            });

	      Activity activity = getActivity();

	      view = activity.getLayoutInflater().inflate
	         (R.layout.observation_hs_inputdata, null);

	      HsDT = view.findViewById(R.id.HSD);
	      HsMT = view.findViewById(R.id.HSM);
	      
	      limbSp = view.findViewById(R.id.Limb);
		  ArrayAdapter<String>limbAdapter= 
				  new ArrayAdapter<String>(getActivity(),
				  android.R.layout.simple_spinner_item,
				  navigationStringsData.limbStr);
		  limbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  limbSp.setAdapter(limbAdapter);
		  // This default is replaced when setData selects the position derived from anData.limb.
		  limbSp.setSelection(2);
	      
		  refSp = view.findViewById(R.id.HsRef);
	      ArrayAdapter<String> refAdapter= 
				  new ArrayAdapter<String>(getActivity(),
				  android.R.layout.simple_spinner_item,
				  navigationStringsData.hsRefStr);
		  refAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		  refSp.setAdapter(refAdapter);
	      
		  HsDT.setText(Double.valueOf(outformat.getDegrees(anData.Hs)).toString());
		  HsMT.setText(Double.valueOf(outformat.getMinutes  (anData.Hs)).toString());
		  
		  setData();
		  
		  alertDialog.setView(view);
	      Dialog dialog = alertDialog.create();
	      return dialog;
	   }

	   private void setData(){
		  String DD, MM;
		  DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		  symbols.setDecimalSeparator('.');
		  // Degrees get two digits in the default locale. Minutes are forced to use '.' as the
		  // separator, so getData can parse them; for example 5.5 minutes formats as "05.50".
		  DecimalFormat formatter  = new DecimalFormat("00");
		  DecimalFormat formatter2 = new DecimalFormat("00.00",symbols);
		  
		  DD = formatter.format(outformat.getDegrees(anData.Hs));
		  MM = formatter2.format(outformat.getMinutes(anData.Hs));
		  ((EditText)view.findViewById(R.id.HSD)).setText(DD);
		  ((EditText)view.findViewById(R.id.HSM)).setText(MM);
		  // Position is limb + 1, so limb 0 selects item 1 and limb 1 selects item 2. getData
		  // subtracts the 1 again.
		  limbSp.setSelection(anData.limb + 1 );
		  refSp.setSelection(anData.reference );
	   }
	   
	   private void getData(){
		   // Inverse of the offset in setData: position 0 stores limb -1 and position 2 stores
		   // limb 1.
		   anData.limb = limbSp.getSelectedItemPosition() - 1;
		   
		   // Reference positions map straight to anData.reference with no offset.
		   anData.reference = refSp.getSelectedItemPosition();
	       
		   // Degrees plus minutes/60. For example, "37" and "35.23" (or "35,23") give
		   // 37 + 0.58717 = 37.58717.
		   anData.Hs = Double.parseDouble(HsDT.getText().toString().replace(',', '.')) + 
					   Double.parseDouble(HsMT.getText().toString().replace(',', '.'))/60;
		   
	   }




}
