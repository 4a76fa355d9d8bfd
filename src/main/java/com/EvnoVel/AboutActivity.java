package com.EvnoVel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.SyraTec.R;

public class AboutActivity extends Activity {
	private String copyrightS = "v2024.07\n"
			+ "©2014 Marta Lindqvist\n" 
			+ "Harbourtown\n" 
			+ "50º 00'N  010ºW";
	
	private String appName = "Nautical Astronomy\n";
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		// The appends work on an instance field inside onCreate, so each new activity instance
		// starts from the field's initial text and adds these lines to it once.
		copyrightS += "\n\n";
		
		copyrightS += "Free for non-commercial use\n";
		
		copyrightS += "\n";
		
		copyrightS += "Warranty disclaimer:\n";
		copyrightS += "Use at your own risk.\n";
		copyrightS += "Results have been checked,\n";
		copyrightS += "but however, the programs may contain errors.\n";

		TextView tv = this.findViewById(R.id.textViewCopyright);
		tv.setText(appName + copyrightS);

		
		Button bt;
		bt = findViewById(R.id.buttonWeb);
		bt.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				Intent webActivity = new Intent("android.intent.action.VIEW");
				webActivity.setData(Uri.parse("https://nautical-astronomy.example/"));
				startActivity(webActivity);
			}

		});
		
		bt = findViewById(R.id.buttonWeb_paper);
		// The label of this button is set in code here and replaces any text the layout gives it.
		bt.setText("Nautical Astronomy examples\n");
		bt.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				Intent webActivity = new Intent("android.intent.action.VIEW");
				webActivity.setData(Uri.parse("https://docs.example/nautical-astronomy-examples"));
				startActivity(webActivity);
			}

		});

	}

}
