/*
 * Checks GreatCircleSailings against results worked by hand: distance and initial course each way,
 * the zero-distance case, waypoints that must satisfy the route's own latitude equation, where
 * routes end and how they cross 180, and nodes, vertices and mid-longitude.
 */
package ZendeLor.Sailings;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * New York (40.6 N, 73.8 W) to London (51.5 N, 0); figures worked out with the spherical formulas.
 */
public class GreatCircleSailingsTest {
    /**
     * JUnit builds a fresh test object for each test, so gc and its log start new each time.
     */
    GreatCircleSailings gc = new GreatCircleSailings();

    // the great circle's latitude at longitude L, from tan B = (tan B1 sin(L2-L) + tan B2 sin(L-L1)) / sin(L2-L1)
    static double latitudeOnRoute(double L) {
        double r = Math.PI / 180;
        // With L1 = -73.8 and L2 = 0, L2 - L is -L, L - L1 is L + 73.8 and L2 - L1 is 73.8.
        return Math.atan((Math.tan(40.6 * r) * Math.sin((0 - L) * r) + Math.tan(51.5 * r) * Math.sin((L + 73.8) * r))
                / Math.sin(73.8 * r)) / r;
    }

    @Test
    public void distanceAndCourse() {
        assertEquals(3007.26, gc.Distance(40.6, -73.8, 51.5, 0), 0.01);
        assertEquals(51.168, gc.Course(40.6, -73.8, 51.5, 0), 0.001);
        // This is not the reciprocal of 51.168 (231.168): a great circle meets each meridian at a
        // different angle.
        assertEquals(288.173, gc.Course(51.5, 0, 40.6, -73.8), 0.001);   // westward
        // A quarter of the equator, 90º × 60', gives 5400, so distances are in minutes of arc.
        assertEquals(5400, gc.Distance(0, 0, 0, 90), 1e-9);
    }

    @Test
    public void zeroDistanceHasNoCourse() {
        assertEquals(-31, gc.Course(38, 9, 38, 9), 0);
        assertEquals("Error: D = 0\n", gc.log);
    }

    @Test
    public void wayPointsLieOnTheGreatCircle() {
        ArrayList<PointLatLng> route = gc.GreatCircleRouteWayPoints(40.6, -73.8, 51.5, 0, 10);
        assertEquals(40.6, route.get(0).lat, 0);
        // After the departure the points fall on whole multiples of the step, here -70 to -10, and
        // the destination closes the list.
        assertEquals(-70, route.get(1).lng, 1e-9);
        assertEquals(-10, route.get(route.size() - 2).lng, 1e-9);
        assertEquals(0, route.get(route.size() - 1).lng, 0);
        for (PointLatLng p : route) assertEquals(latitudeOnRoute(p.lng), p.lat, 1e-9);

        ArrayList<PointLatLng> world = gc.GreatCircleWayPoints(40.6, -73.8, 51.5, 0, 30);
        // Going from -180 to 180 in steps of 30 gives 12 intervals and so 13 points.
        assertEquals(13, world.size());
        assertEquals(-180, world.get(0).lng, 0);
        for (PointLatLng p : world) assertEquals(latitudeOnRoute(p.lng), p.lat, 1e-9);
    }

    static double[] longitudes(ArrayList<PointLatLng> route) {
        double[] L = new double[route.size()];
        for (int i = 0; i < L.length; i++) L[i] = route.get(i).lng;
        return L;
    }

    @Test(timeout = 10000)
    public void routesEndAtTheirLastPointAndCross180() {
        // Lisbon to 40 N 75 W: -80 lies half a step past the end and is not taken
        assertArrayEquals(new double[]{-9.14, -10, -20, -30, -40, -50, -60, -70, -75},
                longitudes(gc.GreatCircleRouteWayPoints(38.72, -9.14, 40.0, -75.0, 10)), 1e-9);
        // Tokyo to 18.1 S 178 W across 180: 180 lies within half a step of -178 and is dropped
        ArrayList<PointLatLng> tokyoRoute = gc.GreatCircleRouteWayPoints(35.6, 139.8, -18.1, -178, 10);
        assertArrayEquals(new double[]{139.8, 140, 150, 160, 170, -178}, longitudes(tokyoRoute), 1e-9);
        // The last point carries the destination's latitude exactly.
        assertEquals(-18.1, tokyoRoute.get(5).lat, 0);
    }

    @Test
    public void midPointAcross180() {
        // Sydney to Valparaiso runs east across 180
        assertEquals(-140.205, gc.MidLongitude(151.21, -71.62), 1e-9);
        assertEquals(-61.082, gc.LatitudeEquationOfTheMidLongitude(-33.87, 151.21, -33.05, -71.62), 0.001);
    }

    @Test
    public void nodesVerticesAndMidLongitude() {
        PointLatLng[] nodes = gc.Nodes(40.6, -73.8, 51.5, 0);
        assertEquals(-112.755, nodes[0].lng, 0.001);
        assertEquals(67.245, nodes[1].lng, 0.001);
        PointLatLng[] vertices = gc.Vertex(40.6, -73.8, 51.5, 0);
        assertEquals(53.739, Math.abs(vertices[0].lat), 0.001);
        // The vertex lies 90º from the node: -112.755 + 90 = -22.755; the two nodes above are 180º
        // apart.
        assertEquals(-22.755, vertices[0].lat > 0 ? vertices[0].lng : vertices[1].lng, 0.001);
        // The mid-longitude of -73.8 and 0 is -36.9.
        assertEquals(latitudeOnRoute(-36.9), gc.LatitudeEquationOfTheMidLongitude(40.6, -73.8, 51.5, 0), 1e-9);
    }
}
