/*
 * Draws a circle of position on a Google map. The body's geographical position becomes the centre
 * and a marker, and 90 minus the observed altitude, converted to metres, becomes the radius. The
 * marker goes through the base class's AddMarker, while the circle is added directly on the kept
 * map reference.
 */
package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMapsPlotCoP extends GoogleMapsPlot {
    private GoogleMap googleMap;

    public GoogleMapsPlotCoP(GoogleMap googleMap) {
        super(googleMap);
        this.googleMap = googleMap;
    }

    public Circle plotCoP(double GHA, double Dec, double Ho, String MarkerText, int Color) {
        double B, L, radius;
        B = Dec2B(Dec);
        L = GHA2L(GHA);
        // Zenith distance in degrees times 60 nautical miles per degree times 1852 m per nautical
        // mile. For example, Ho = 30 gives 60 × 60 × 1852 = 6,667,200 m.
        radius = Ho2GCD(Ho) * (1852 * 60);
        AddMarker(B, L, 60.0f, MarkerText, "GHA = " + GHA + " \u00ba  Dec = " + Dec + " \u00ba  Ho = " + Ho + " \u00ba");

        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(B, L))
                .radius(radius)
                .strokeColor(Color)
                .strokeWidth(5);
        return googleMap.addCircle(circleOptions);
    }

    double Dec2B(double Dec) {
        return Dec;
    }

    // 0 <= GHA <= 180 => L = -GHA, GHA > 180 => L = 360 - GHA
    double GHA2L(double GHA) {
        if ((0 <= GHA && GHA <= 180)) return -GHA;
        else return 360 - GHA;
    }

    //CoP = 90 - Ho(º)
    double Ho2GCD(double Ho) {
        return 90 - Ho;
    }
}
