/*
 * Puts coloured markers on the GoogleMap given at construction: AddMarker fills a MarkerOptions
 * with position, title, snippet and the default pin icon tinted by hue, and returns the Marker the
 * map creates.
 */
package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMapsPlot {
    private GoogleMap googleMap;

    public GoogleMapsPlot(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * A marker at B, L in the given hue (0 to 360).
     */
    public Marker AddMarker(double B, double L, float hue, String title, String snippet) {
        // B goes to LatLng as the latitude and L as the longitude.
        return googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(B, L))
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.defaultMarker(hue)));
    }
}
