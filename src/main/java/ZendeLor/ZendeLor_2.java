/*
 * Offers degree-based trig wrappers over Math and declares native almanac and sight-reduction
 * routines backed by the library loaded below. The Java callers create an instance per computation
 * and call AlmanacDataMeeus repeatedly with the same date and time, changing only output_v to pick
 * which quantity comes back.
 */
package ZendeLor;

public class ZendeLor_2 {
    /**
     * Degree inputs are converted to radians before Math is called. The inverse functions convert
     * back to degrees, and asinD and acosD give NaN for values outside [-1, 1].
     */
    public static double sinD( double degree){
        return Math.sin(degree * Math.PI / 180);
    }
    public static double cosD( double degree){
        return Math.cos(degree * Math.PI / 180);
    }
    public static double tanD( double degree){
        return Math.tan(degree * Math.PI / 180);
    }
    public static double asinD( double value){
        return  Math.asin(value) * (180 / Math.PI);
    }
    public static double acosD( double value){
        return  Math.acos(value) * (180 / Math.PI);
    }
    public static double atanD( double value){
        return Math.atan(value) * (180 / Math.PI);
    }

    static {
        // Runs once when the class is initialised. If loading fails, the class cannot be used at
        // all, including the pure-Java trig helpers above.
        System.loadLibrary("native-lib");
    }

    public native double DeltaT(double year, double month, double day, double hour, double min, double sec );
    public native double LAST(double longitude, double gast);
    public native double GAST(double jd);
    /**
     * In Altura and Phenomena_time, output_v 2 is read into the declination, 3 into GHA, 4 into
     * the semidiameter and 5 into HP. A call with 0 is made first and its result is ignored.
     */
    public native double AlmanacDataMeeus( int astro, double year, double month, double day, double hour, double min, double sec,  int output_v);
    public native double LHA(double longitude, double GHA);
    public native double AlturaVerdadera(double Hs, double IE, double hEye, double Temp, double P, double HP, double SD, int astro, int limb, int ref, double B, double Az );
    public native double Hc(double L, double D, double LHA );
    public native double Azimut(double L, double D, double Hc, double LHA);

    public native double BexmeridianSunSight(double year, double month, double day, double h, double min, double s, double Hs, double IE, double hEye, double Temp, double P, int astro, int limb, int ref, int transit, int culmination, double B, double L);
    public native double BNoonSight(double year, double month, double day, double h, double min, double s, double Hs, double IE, double hEye, double Temp, double P, int astro, int limb, int ref, int transit, int culmination, double B, double L);
    public native double LTimeSight(double year, double month, double day, double h, double min, double s, double Hs, double IE, double hEye, double Temp, double P, int astro, int limb, int ref, double B, double L);
    public native double LatitudePOLARIS(double year, double month, double day, double hour, double minute, double second, double Hs, double IE, double hEye, double Temp, double Pressure, double longitude);
    public native double LatitudeByAltitudeAndTime(double year, double month, double day, double h, double min, double s, double Hs, double IE, double hEye, double Temp, double P, int astro, int limb, int ref, double B, double L);
}
