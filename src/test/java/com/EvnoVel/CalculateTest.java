/*
 * Runs each drawer example through MainActivity's Calculate button and checks lines of the result,
 * which must also be on the clipboard. It then calls Phenomena_time and ZendeLor_2 directly for
 * rise, set and transit times, for noon sights in all four cases of transit and culmination, for
 * time sights on each side of the meridian, and for almanac values.
 */
package com.EvnoVel;

import ZendeLor.Navigation.Altura;
import ZendeLor.Navigation.Phenomena_time;
import ZendeLor.Navigation.anData;
import ZendeLor.ZendeLor_2;

import android.content.ClipboardManager;
import android.widget.TextView;

import com.SyraTec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calculate on the main screen for the drawer's examples, and the native rules under it.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateTest {
    MainActivity activity;
    ZendeLor_2 na = new ZendeLor_2();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selecting a drawer example loads its inputs; after the click the looper runs before the
     * result is read, so any work the click posted to the main thread has finished.
     */
    String calculate(int example) {
        activity.onNavigationItemSelected(new RoboMenuItem(example));
        activity.findViewById(R.id.CalculateBLsight).performClick();
        shadowOf(getMainLooper()).idle();
        String result = ((TextView) activity.findViewById(R.id.editText2)).getText().toString();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        return result;
    }

    static void assertLine(String output, String line) {
        // A line counts only when a newline follows it or it ends the output, so it cannot match
        // as the prefix of a longer line.
        assertTrue(output, output.contains(line + "\n") || output.endsWith(line));
    }

    @Test
    public void latitudeByPolaris() {
        String out = calculate(R.id.nav_example_1);
        assertLine(out, "Ho  = 37º 31.2'");
        assertLine(out, "Bo  = 38º 03.1' N");
    }

    @Test
    public void noonSight() {
        String out = calculate(R.id.nav_example_2);
        assertLine(out, "Dec = 11º 53.2'");
        assertLine(out, "Ho  = 63º 50.1'");
        assertLine(out, "Bo  = 38º 03.1' N");
    }

    @Test
    public void exMeridianSight() {
        assertLine(calculate(R.id.nav_example_3), "Bo  = 38º 03.1' N");
    }

    @Test
    public void timeSight() {
        String out = calculate(R.id.nav_example_4);
        // Only whole minutes are fixed here; the tenth after the point is left free.
        assertTrue(out, out.contains("Dec = 9º 57.") && out.contains("GHA = 34º 44."));
        assertLine(out, "Ho  = 45º 32.2'");
        assertTrue(out, out.contains("Lo  = 069º 57.") && out.endsWith("' W"));
    }

    @Test
    public void latitudeByAltitudeAndTime() {
        String out = calculate(R.id.nav_example_5);
        assertLine(out, "Dec = 18º 42.4'");
        assertLine(out, "Ho  = 58º 56.3'");
        assertLine(out, "Bo  = 43º 19.0' N");
    }

    @Test
    public void phenomenaTimes() {
        Phenomena_time phenomena = new Phenomena_time();
        // A tolerance of 1/60 hour is one minute; 4.769 h is about 04:46 and 18.177 h about
        // 18:10.6.
        assertEquals(4.769, phenomena.t_PhenomenaCD(0, 21, 8, 2012, 38.05, 8.586666, Phenomena_time.Phenomena.Rise), 1 / 60.0);
        assertEquals(18.177, phenomena.t_PhenomenaCD(0, 21, 8, 2012, 38.05, 8.586666, Phenomena_time.Phenomena.Set), 1 / 60.0);
        // the noon example's sight was taken at the transit, 11:28:42
        assertEquals(11.478, phenomena.t_PhenomenaCD(0, 21, 8, 2012, 38.05, 8.586666, Phenomena_time.Phenomena.UpTransit), 1 / 60.0);
        // polar night and midnight sun
        assertEquals(25, phenomena.t_PhenomenaCD(0, 21, 12, 2012, 80, 0, Phenomena_time.Phenomena.Rise), 0);
        assertEquals(26, phenomena.t_PhenomenaCD(0, 21, 6, 2012, 80, 0, Phenomena_time.Phenomena.Set), 0);
    }

    // the sextant altitude of the Sun's centre seen from B, L at that instant (sea horizon, hEye 2 m)
    static double hs(double day, double month, double h, double min, double B, double L) {
        // Hc2Hs turns the position's computed altitude back into a sextant reading, so each sight
        // below agrees with B and L by construction.
        return Altura.Hc2Hs(day, month, 2012, h, min, 0, "Sun", 0, 0, 2, 10, 1010, 0, 0, B, L);
    }

    double noon(double day, double month, double h, double min, int transit, int culmination, double B, double L) {
        // The DR latitude is 30' off the true one, so a result within one minute of B must come
        // from the sight.
        return na.BNoonSight(2012, month, day, h, min, 0, hs(day, month, h, min, B, L), 0, 2, 10, 1010, 0, 0, 0,
                transit, culmination, B + 0.5, L);
    }

    @Test
    public void noonSightTransitAndCulmination() {
        // 11:28.7 is the transit time, 11.478 h, from phenomenaTimes above.
        assertEquals(38, noon(21, 8, 11, 28.7, 0, 1, 38, 8.586666), 1 / 60.0);    // upper, South of the zenith
        assertEquals(-30, noon(21, 6, 12, 1.8, 0, 0, -30, 0), 1 / 60.0);          // upper, North
        assertEquals(75, noon(21, 6, 0, 1.8, 1, 0, 75, 0), 1 / 60.0);             // lower, North (midnight sun)
        assertEquals(-75, noon(21, 12, 23, 58.3, 1, 1, -75, 0), 1 / 60.0);        // lower, South
    }

    @Test
    public void timeSightTakesTheSideOfTheMeridianOfTheDR() {
        double morning = hs(21, 8, 8, 0, 40, -20), afternoon = hs(21, 8, 16, 0, 40, -20);
        // Each DR is one degree off the true -20, west for the morning sight and east for the
        // afternoon one, and both must return -20 within a minute.
        assertEquals(-20, na.LTimeSight(2012, 8, 21, 8, 0, 0, morning, 0, 2, 10, 1010, 0, 0, 0, 40, -21), 1 / 60.0);
        assertEquals(-20, na.LTimeSight(2012, 8, 21, 16, 0, 0, afternoon, 0, 2, 10, 1010, 0, 0, 0, 40, -19), 1 / 60.0);
    }

    @Test
    public void almanac() {
        assertEquals(66.9, na.DeltaT(2012, 8, 21, 0, 0, 0), 1.5);
        // Meeus's examples 12.a (1987 April 10, 0h UT) and 25.a (the Sun, 1992 October 13.0)
        assertEquals(197.69223, na.GAST(2446895.5), 0.0003);
        // LAST is GAST plus the longitude: 197.69223 - 77.06570 = 120.62653.
        assertEquals(120.62653, na.LAST(-77.06570, 197.69223), 1e-9);
        // Index 0 gives the Julian day that GAST takes in the check at the end.
        assertEquals(2448908.5, na.AlmanacDataMeeus(0, 1992, 10, 13, 0, 0, 0, 0), 1e-9);
        // Index 1 is the value that the check at the end adds to GAST to get the GHA.
        assertEquals(360 - 198.38083, na.AlmanacDataMeeus(0, 1992, 10, 13, 0, 0, 0, 1), 0.002);
        assertEquals(-7.78507, na.AlmanacDataMeeus(0, 1992, 10, 13, 0, 0, 0, 2), 0.002);
        // Index 4 is in minutes of arc, about 16'.
        assertEquals(16.0, na.AlmanacDataMeeus(0, 1992, 10, 13, 0, 0, 0, 4), 0.1);
        double gha = na.AlmanacDataMeeus(50, 2012, 8, 22, 18, 45, 33, 3), sha = na.AlmanacDataMeeus(50, 2012, 8, 22, 18, 45, 33, 1);
        double jd = na.AlmanacDataMeeus(50, 2012, 8, 22, 18, 45, 33, 0);
        // For body 50, the GHA must equal GAST plus SHA taken modulo 360.
        assertEquals(gha, (na.GAST(jd) + sha) % 360, 1e-9);
    }

    @Test
    public void unknownBodyGivesNaN() {
        // Body 1 and index 6 fall outside what AlmanacDataMeeus answers, and both give NaN.
        assertTrue(Double.isNaN(na.AlmanacDataMeeus(1, 2012, 8, 21, 12, 0, 0, 2)));
        assertTrue(Double.isNaN(na.AlmanacDataMeeus(0, 2012, 8, 21, 12, 0, 0, 6)));
    }
}
