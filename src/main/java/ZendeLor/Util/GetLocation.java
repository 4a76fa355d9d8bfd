/*
 * Finds the device position from the last known fix of the GPS provider, or of the network
 * provider when GPS is off. Each call also appends a diagnostic text to a log: the provider flags,
 * the manager, the location, and latitude and longitude formatted by outformat. showLog shows that
 * log in a message window. The log grows with every call that gets past the manager check.
 */
package ZendeLor.Util;

import ZendeLor.outformat;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class GetLocation  {

    Activity activity;
    Context context;
    String output = "";

    public GetLocation(Activity A, Context C) {
        activity = A;
        context = C;
    }

    /**
     * Returns null when no manager, no enabled provider or no stored fix exists, or when an
     * exception occurs.
     */
    public Location getLocation() {
        LocationManager locationManager = null;
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        boolean canGetLocation = false;
        Location location = null;
        double latitude = 0;
        double longitude = 0;
        try {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Returning here skips the log entry for this call.
            if (locationManager == null)
                return null;
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            String provider;
            // GPS wins when both providers are on; with neither, provider stays empty and
            // canGetLocation stays false, so no updates are requested.
            if (isGPSEnabled) {provider = LocationManager.GPS_PROVIDER;canGetLocation = true;}
            else if (isNetworkEnabled) {provider = LocationManager.NETWORK_PROVIDER;canGetLocation = true;}
            else provider = "";

            if (canGetLocation) {
                // Asks for updates with no minimum time or distance until the first fix comes in.
                // The listener only stops them then, so the result comes from getLastKnownLocation.
                locationManager.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
                    }
                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                    @Override
                    public void onProviderEnabled(String provider) {
                    }
                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                });
                // This is usually a fix stored before the request above, because the new update
                // has rarely arrived yet; it is null when the provider holds none.
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        } catch (Exception e) {
            // After an exception the method goes on and logs whatever flags and values were set
            // before it.
            e.printStackTrace();
        }

        String NEWS = "";
        NEWS += "isNetworkEnabled = " + isNetworkEnabled + "\n";
        NEWS += "isGPSEnabled = " + isGPSEnabled + "\n";
        NEWS += "locationManager = " + locationManager + "\n";
        NEWS += "location = " + location + "\n";
        NEWS += "\n";

        // Without a location, latitude and longitude stay 0, so the log shows zero coordinates.
        NEWS += "B = "+outformat.D2Bstr(latitude)+"\n";
        NEWS += "L = "+outformat.D2Lstr(longitude)+"\n";

        // the log keeps the output of every call
        output += NEWS;

        return location;
    }

    public void showLog() {
        // Shows every entry gathered so far, not only the latest call's.
        new Info().MessageWindow(context, "Location", output);
    }

}
