/*
 * Degree-based arithmetic for the navigation code: the trigonometric wrappers convert degrees to
 * radians before each Math call, and the inverse ones convert their radian results back to
 * degrees. The range helpers fold a value with the remainder operator, then add one period when
 * Java's % has kept a negative sign.
 */
package ZendeLor.Mathematics;

/**
 * Trigonometry in degrees and the angle and time ranges used across the navigation classes.
 */
public class Sexagesimal {

    public static final double EPSILON = 1e-10;

    public static double SIN(double x) { return Math.sin(Math.toRadians(x)); }
    public static double COS(double x) { return Math.cos(Math.toRadians(x)); }
    public static double TAN(double x) { return Math.tan(Math.toRadians(x)); }
    public static double ASIN(double x) { return Math.toDegrees(Math.asin(x)); }
    public static double ACOS(double x) { return Math.toDegrees(Math.acos(x)); }
    public static double ATAN(double x) { return Math.toDegrees(Math.atan(x)); }
    /**
     * The result lies in -180 to 180, with the quadrant taken from the signs of y and x.
     */
    public static double ATAN2(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }

    public static double SQ(double x) { return x * x; }
    public static double sqrt(double x) { return Math.sqrt(x); }
    public static double fabs(double x) { return Math.abs(x); }
    public static double floor(double x) { return Math.floor(x); }

    // 0 <= angle < 360
    public static double ang_0_360(double x) {
        // Java's % keeps the dividend's sign: -30 % 360 is -30, so 360 is added to give 330.
        double a = x % 360;
        return (a < 0) ? a + 360 : a;
    }

    // -180 < angle <= 180
    public static double ang_180(double x) {
        // Folding to 0..360 first leaves one case to shift: 190 becomes -170, while 180 stays 180.
        double a = ang_0_360(x);
        return (a > 180) ? a - 360 : a;
    }

    // 0 <= hours < 24
    public static double time_0_24(double t) {
        double h = t % 24;
        return (h < 0) ? h + 24 : h;
    }

    public static double HMS2H(double h, double m, double s) {
        // 9 h 39 m 8 s gives 9 + 0.65 + 0.00222 = 9.65222 hours.
        return h + m / 60 + s / 3600;
    }
}
