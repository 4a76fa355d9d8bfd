package ZendeLor.Navigation;

import ZendeLor.Mathematics.Vector;
import ZendeLor.ZendeLor_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The library's altitude, celestial navigation, solar time and fix calls. Run under Robolectric
 * because Altura's date overload reaches native-lib, which one class loader holds.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void alturaVerdaderaReferences() {
        // 30º by sea horizon from 4 m: dip 3.52', refraction 0.0162/tan(Ha)
        assertEquals(29.913208, Altura.AlturaVerdadera(30, 0, 4, 10, 1010, 0, 0, 0, 0, 0, 40, 180), 1e-6);
        // bubble horizon (no dip), artificial horizon (halved) and zenith distance give the same 30º
        assertEquals(29.971941, Altura.AlturaVerdadera(30, 0, 4, 10, 1010, 0, 0, 0, 0, 1, 40, 180), 1e-6);
        assertEquals(29.971941, Altura.AlturaVerdadera(60, 0, 4, 10, 1010, 0, 0, 0, 0, 2, 40, 180), 1e-6);
        assertEquals(29.971941, Altura.AlturaVerdadera(60, 0, 4, 10, 1010, 0, 0, 0, 0, 3, 40, 180), 1e-6);
        // index error in minutes, lower limb adds SD
        assertEquals(29.971941 + 0.25, Altura.AlturaVerdadera(29.5, 30, 0, 10, 1010, 0, 0.25, 0, 1, 1, 40, 180), 1e-6);
    }

    @Test
    public void refractionFormulas() {
        assertEquals(0.5743, Altura.Refraccion(0, 10, 1010), 1e-12);
        assertEquals(0.0162, Altura.Refraccion(45, 10, 1010), 1e-12);
        assertEquals(0.0162 * 990 / 1010 * 283 / 303, Altura.Refraccion(45, 30, 990), 1e-12);
    }

    @Test
    public void hc2HsInvertsAlturaVerdadera() {
        for (int ref = 0; ref < 4; ref++) {
            double hs = Altura.Hc2Hs(35, "Sun", 40, 0.27, 0.0024, 25, 1000, 1.5, 3, -1, ref, 135);
            assertEquals(35, Altura.AlturaVerdadera(hs, 1.5, 3, 25, 1000, 0.0024, 0.27, 0, -1, ref, 40, 135), 1e-8);
        }
        ZendeLor_2 na = new ZendeLor_2();
        double hs = Altura.Hc2Hs(21, 8, 2012, 9, 30, 0, "Sun", 0, 0, 2, 10, 1010, 1, 0, 38, 8.5);
        double sd = na.AlmanacDataMeeus(0, 2012, 8, 21, 9, 30, 0, 4), hp = na.AlmanacDataMeeus(0, 2012, 8, 21, 9, 30, 0, 5);
        assertEquals(Altura.getHc(), na.AlturaVerdadera(hs, 0, 2, 10, 1010, hp / 60, sd / 60, 0, 1, 0, 38, Altura.getZn()), 1e-8);
        assertEquals(Altura.getHc(), CelNav.Hc(38, na.AlmanacDataMeeus(0, 2012, 8, 21, 9, 30, 0, 2),
                CelNav.LHA(8.5, na.AlmanacDataMeeus(0, 2012, 8, 21, 9, 30, 0, 3))), 1e-12);
    }

    @Test
    public void celNav() {
        assertEquals(10, CelNav.LHA(20, 350), 1e-12);
        assertEquals(57.485080, CelNav.Hc(40, 20, 30), 1e-6);
        assertEquals(240.938807, CelNav.Azimut(40, 20, 57.485080, 30), 1e-5);    // west of the meridian
        assertEquals(119.061193, CelNav.Azimut(40, 20, 57.485080, 330), 1e-5);   // east
        // 12 knots for 30 minutes straight towards the body: 6'
        assertEquals(6, CelNav.AdjustObservedAltitudeForMotionOfObserver(0, 90, 90, 12, 30), 1e-12);
        assertEquals(-6, CelNav.AdjustObservedAltitudeForMotionOfObserver(0, 270, 90, 12, 30), 1e-12);
    }

    @Test
    public void solarTime() {
        Solar_time st = new Solar_time();
        assertEquals(14, st.GAT(30), 1e-12);
        assertEquals(13.75, st.LMT(14, 15), 1e-12);
        assertEquals(16, st.LAT(14, 30), 1e-12);
        assertEquals(-165, st.LongitudeByTime(13, 0), 1e-12);
        assertEquals(165, st.LongitudeByTime(0, 13), 1e-12);
        assertEquals(11, st.t_Transit_SUN(15, 0), 1e-12);
        // equator at the equinox: the Sun rises 90º before its transit
        assertEquals(-90, st.L_SunPhenomena(12, 0, 0, 0, Solar_time.Phenomena.Rise), 1e-9);
    }

    @Test
    public void fixFromTwoCirclesOfEqualAltitude() {
        // observer 40 N 20 W; GPs (Dec 20, GHA 30) and (Dec -10, GHA 350)
        vectorSR.solution s = new vectorSR().Fix2CoP(30, 20, 68.241804, 350, -10, 32.800552);
        boolean first = Math.abs(s.B1 - 40) < 1e-5;
        assertEquals(40, first ? s.B1 : s.B2, 1e-5);
        assertEquals(-20, first ? s.L1 : s.L2, 1e-5);
        assertEquals(s.B1, new vectorSR().Fix2CoP(350, -10, 32.800552, 30, 20, 68.241804).B2, 1e-9);

        assertArrayEquals(new double[]{0, 0, 1}, Vector.Cross(new double[]{1, 0, 0}, new double[]{0, 1, 0}), 0);
        assertArrayEquals(new double[]{0.6, 0.8, 0}, Vector.Unit(new double[]{3, 4, 0}), 1e-12);
        assertEquals(11, Vector.Dot(new double[]{1, 2, 3}, new double[]{3, 1, 2}), 0);
    }
}
