/*
 * Checks plotCoP's circle and marker at the body's ground position, and GHA2L's turning of a GHA
 * into that position's longitude.
 */
package ZendeLor.GoogleMaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GoogleMapsPlotCoPTest {

    @Test
    public void circleOfPositionAroundTheGroundPosition() {
        GoogleMap map = new GoogleMap();
        Circle circle = new GoogleMapsPlotCoP(map).plotCoP(200, 20, 60, "Sun", 0xFFFF0000);
        assertEquals(20, circle.getCenter().latitude, 0);
        assertEquals(160, circle.getCenter().longitude, 0);
        // The radius is the zenith distance 90 - 60 = 30º, times 60' per degree and 1852 m per
        // minute: 3,333,600 m.
        assertEquals(30 * 60 * 1852, circle.getRadius(), 1e-6);
        assertEquals(1, map.markers.size());
        assertEquals("Sun", map.markers.get(0).getTitle());
        assertEquals(160, map.markers.get(0).getPosition().longitude, 0);
    }

    @Test
    public void ghaToLongitudeOnBothHalves() {
        GoogleMapsPlotCoP plot = new GoogleMapsPlotCoP(new GoogleMap());
        // Up to 180 the longitude is -GHA; above it, 360 - GHA, so 200 gives 160.
        assertEquals(-90, plot.GHA2L(90), 0);
        assertEquals(-180, plot.GHA2L(180), 0);
        assertEquals(160, plot.GHA2L(200), 0);
    }
}
