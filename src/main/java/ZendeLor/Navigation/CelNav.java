/*
 * Spherical formulas in degrees for sight reduction: LHA from longitude and GHA, then computed
 * altitude Hc, then azimuth Zn. Altura chains them in that order.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;

public class CelNav extends Sexagesimal {

    public static double LHA(double L, double GHA){

        return ang_0_360(GHA+L);
    }

    public static double Hc(double Lat, double D, double LHA ){
/*
H = Hc = asin(sin(Lat)*sin(dec) + cos(Lat)*cos(dec)*cos(LHA))
Hc, requiere corrección Hs
 */
        return ASIN(SIN(Lat) * SIN(D) + (COS(Lat) * COS(D)) * COS(LHA)) ;
    }

    public static double Azimut(double Lat, double D, double Hc, double LHA ) {
        double Rs = (SIN(D) - SIN(Hc) * SIN(Lat)) / (COS(Hc) * COS(Lat));
        // Rs is clamped to [-1, 1] so that rounding cannot push ACOS to NaN. For LHA up to 180 the
        // azimuth is mirrored as 360 - Zn.
        double Zn = ACOS((Rs>1)?1:((Rs<-1)?-1:Rs));
        return (LHA<=180)?(360-Zn):Zn;
    }

    public static double AdjustObservedAltitudeForMotionOfObserver(double Alt_0, double Az, double Course, double KnotsR, double Final_Alt){
        return ( KnotsR/60 * (Final_Alt - Alt_0) * COS(Az-Course) );
    }
}
