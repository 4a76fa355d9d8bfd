package ZendeLor;

import java.util.Locale;

/**
 * Texts of angles and times: latitude 38º 03.1' N, longitude 008º 35.2' E, 63º 50.1', 09:39:08.
 */
public class outformat {

    // whole degrees and tenths of a minute of |x|, rounded together so that 59.96' carries
    private static String DMM(double x, String degreesPattern) {
        long tenths = Math.round(Math.abs(x) * 600);
        return String.format(Locale.US, degreesPattern + "º %04.1f'", tenths / 600, (tenths % 600) / 10.0);
    }

    public static String D2Bstr(double B) {
        return DMM(B, "%02d") + ((B < 0) ? " S" : " N");
    }

    public static String D2Lstr(double L) {
        return DMM(L, "%03d") + ((L < 0) ? " W" : " E");
    }

    public static String D2DMMstr(double x) {
        return ((x < 0) ? "-" : "") + DMM(x, "%d");
    }

    public static String H2HMSstr(double hours) {
        long s = Math.round(hours * 3600);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s / 60) % 60, s % 60);
    }

    public static double getDegrees(double x) {
        return Math.floor(Math.abs(x));
    }

    public static double getMinutes(double x) {
        return (Math.abs(x) - getDegrees(x)) * 60;
    }
}
