/*
 * Shows the observer position held in anData.B and anData.L on a map. The user can change it by
 * long-pressing the map or by taking a device fix, and a button opens a position dialog. onCreate
 * requests the map asynchronously; onMapReady stores it, sets up the UI and listeners, and plots
 * the current position. Both the long-press path and the fix path write B and L and then call
 * onPlotPosition, which clears the map, adds one marker and centres the camera on it. The position
 * is saved through ConfigAppFiles when the activity is destroyed.
 */
package com.EvnoVel;

import Dialogs.GetPositionDialog;

import ZendeLor.GoogleMaps.GoogleMapsPlot;
import ZendeLor.Navigation.anData;
import ZendeLor.Util.ConfigAppFiles;
import ZendeLor.Util.GetLocation;
import ZendeLor.outformat;

import android.Manifest;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.SyraTec.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapsActivity extends FragmentActivity 
implements 
OnMapReadyCallback,
GoogleMap.OnMapClickListener,
GoogleMap.OnMapLongClickListener {

	/**
	 * Null until onMapReady runs, which is why onPlotPosition checks it first.
	 */
	private GoogleMap googleMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maps);

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		// The result arrives later in onMapReady on this activity.
		mapFragment.getMapAsync(this);

		Button bt;

		bt = findViewById(R.id.GNSS_fix_button);
		bt.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				GNSS_fix(v);
			}
		});

		bt = findViewById(R.id.BL_Dialog_button);
		bt.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				inputPositionDialog();
			}
		});
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;

		try {
			// Setup, the listeners and the first plot share one try block, so an exception in any
			// of them skips the steps after it and only prints the stack trace.
			initializeMap();

			googleMap.setOnMapClickListener(this);
			googleMap.setOnMapLongClickListener(this);

			onPlotPosition();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initializeMap() {
		googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		// My-location layer is enabled when either location permission is granted
		boolean isLocation  = false;
		if ( (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
				(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)  == PackageManager.PERMISSION_GRANTED)){
			isLocation  = true;
		}

		googleMap.setMyLocationEnabled(isLocation );
		googleMap.getUiSettings().setMyLocationButtonEnabled(isLocation );

		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setRotateGesturesEnabled(true);
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		googleMap.getUiSettings().setZoomGesturesEnabled(true);
	}

	
	@Override
	public void onMapClick(final LatLng point) {
	}
	

	@Override
	public void onMapLongClick(LatLng point) {
		// The long-pressed point's latitude and longitude in degrees become the new position,
		// which then feeds the marker and the value saved in onDestroy.
		anData.B = point.latitude;
		anData.L = point.longitude;
		this.onPlotPosition();
	}


	public void onPlotPosition(){
		// Before the map is ready there is nothing to draw on; onMapReady plots anData then.
		if (googleMap == null) return;
		// Clearing first keeps exactly one observer marker on the map after each replot.
		googleMap.clear();

		String message = outformat.D2Bstr(anData.B) + "   " + outformat.D2Lstr(anData.L);

		GoogleMapsPlot gmp = new GoogleMapsPlot(googleMap);
		gmp.AddMarker(anData.B, anData.L, 30.0F, "Observer", message);

		LatLng newpoint = new LatLng(anData.B, anData.L);
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(newpoint));
	}

	void GNSS_fix(View vv) {
		GetLocation myLocation = new GetLocation(this,this);

		Location loc = myLocation.getLocation();
		myLocation.showLog();

		// When getLocation returns null, anData and the map are left as they were.
		if (loc!= null)  {
			anData.B= loc.getLatitude();
			anData.L= loc.getLongitude();

			this.onPlotPosition();
		}
	}

	void inputPositionDialog(){
		DialogFragment  lfrag;
		lfrag = new GetPositionDialog();
		Bundle args;
		args = new Bundle();
		// The title goes into the arguments bundle under the same "title" key that the other
		// dialogs' setTitle methods use.
		args.putString("title", "Observer");
		lfrag.setArguments(args);
		// The platform fragment manager is used here because GetPositionDialog is held as an
		// android.app.DialogFragment, while the map fragment comes from the support manager.
		lfrag.show(getFragmentManager(),"tag");
	}


	@Override
	protected void onDestroy() {
		// Saving before super.onDestroy stores whatever B and L anData holds at that moment,
		// including a position from a long press or a fix.
		ConfigAppFiles.savePosition (anData.B, anData.L, getApplicationContext());
		super.onDestroy();
	}



}
