/*
 * A mutable latitude and longitude pair with public fields and no range checks.
 */
package ZendeLor.Sailings;

public class PointLatLng {
    public double lat;
    public double lng;

    public PointLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
