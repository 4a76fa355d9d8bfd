/*
 * Applies altitude corrections in degrees to turn a sextant reading into a true altitude, and runs
 * the inverse by iteration to predict the sextant reading for a computed altitude. The almanac
 * overload of Hc2Hs gets declination, GHA, semidiameter and HP from the native library, then
 * computes Hc and azimuth through CelNav. It stores those two results in the static fields HC and
 * Zn, which getHc and getZn read back. Those fields are shared by all callers and reflect only the
 * latest call.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

public class Altura extends Sexagesimal {

    static double Zn;
    static double HC;
    public static double AlturaAparente(double Hs, double dh){
        return (Hs - dh);
    }
    public static double AlturaObservadaSextante(double R, double C){
        // Whole reading R plus C taken as sixtieths. R = 30 and C = 15 give 30.25.
        return (R+C/60);
    }
    public  static double DepresionDelHorizonte(double h){
        // 1.76·√h divided by 60. For example, h = 4 gives 3.52/60, about 0.0587.
        return (1.76 * sqrt(h)/60);
    }

    public static double Refraccion(double Ha, double Temp, double Pressure){
        // At or below 15 a rational fit in Ha is used; above 15, 0.0162/tan(Ha). A NaN Ha fails
        // both tests and yields 0. The trailing factor is 1 at Pressure 1010 and Temp 10, and it
        // scales the result up with pressure and down with temperature.
        return ((Ha <= 15) ?
                (0.0705 * Ha + 0.5743 + SQ(Ha) * 0.00007) / (0.505 * Ha + 1 + SQ(Ha) * 0.0845)
                        : (Ha > 15) ? (0.0162 / TAN(Ha))
                        :0)* (Pressure / 1010 * 283 / (Temp + 273));
    }
    public static double Semidiameter(double Sd, int limb){
        return Sd * limb;
    }
    public static double OblatenessOfTheEarth(double Ho, double h,double Lat, double Az ){
        return h * 0.0033528106647474805 * (SIN(2 * Lat) * COS(Az) * SIN(Ho) - SQ(SIN(Lat)) * COS(Ho));

    }
    public static double Paralaje(double Ho, double h, double f){
        return   (ASIN(SIN(h)*COS(Ho))+ f);
    }
    public static double Augmentation( double Sd, double Ho, double hAngle){
        return Sd * ((SIN(Ho) * SIN(hAngle)) / (1 - (SIN(Ho) * SIN(hAngle))));
    }


    public static double AlturaVerdadera(double R, double C, double h_LatD, double Temp, double Pressure, double B, double Sd,  int astro, int limb, int ref, double D, double Az ){
        double ho;
        ho = AlturaObservadaSextante(R,C);
       // A reading off an artificial horizon is double the altitude, so it is halved first.
       if ( ref == ObsReference.ArtificialHorizon.ordinal())
            ho /= 2;
        // A zenith distance is turned into an altitude as 90 minus the reading. Dip is subtracted
        // only for the sea horizon, because the other three references get 0.
        ho = AlturaAparente((ref == ObsReference.Vertical_ZenithDistance.ordinal()) ? (90 - ho) : ho,
                (ref != ObsReference.ArtificialHorizon.ordinal() && ref != ObsReference.Vertical_ZenithDistance.ordinal()
                        && ref != ObsReference.BubbleHorizon.ordinal())?DepresionDelHorizonte(h_LatD):0);
        double refraction = Refraccion(ho, Temp, Pressure);
        double f = OblatenessOfTheEarth(ho, B, D, Az);
        double parallax = Paralaje(ho, B, f);
        double semidiameter = Semidiameter(Sd,limb );
        Augmentation(semidiameter, ho, B);
        return ho - refraction + parallax + semidiameter;
    }

    public static double Hc2Hs(double Hc, String ID,  double Lat, double Sd, double HP, double Temp, double Pressure, double C, double h_LatD, int limb, int ref, double Az){
        double cError = 0;
        double dh=(ref != ObsReference.ArtificialHorizon.ordinal() && ref != ObsReference.Vertical_ZenithDistance.ordinal()
                && ref != ObsReference.BubbleHorizon.ordinal())?DepresionDelHorizonte(h_LatD):0;
        double ho = Hc;
        // adjust the uncorrected altitude until its corrections reproduce Hc
        for (int iter = 0; iter < 0xFF; iter++) {
            ho += cError;
            double hc = AlturaAparente(ho, dh);
            double sd = Semidiameter(Sd, limb);
            double h = Paralaje(hc, HP, OblatenessOfTheEarth(hc, HP, Lat, Az));
            cError = Hc - (hc - Refraccion(hc, Temp, Pressure) + h + sd);
            if (fabs(cError) < 1e-8)
                break;
        }
        // The result is undone in the same order as AlturaVerdadera: doubled for an artificial
        // horizon or turned back into a zenith distance, then C/60 is subtracted by passing -C.
        double hs = (ref == ObsReference.ArtificialHorizon.ordinal()) ? 2 * ho : ho;
        return AlturaObservadaSextante((ref == ObsReference.Vertical_ZenithDistance.ordinal())?90-ho:hs, -C);
    }

    public static double Hc2Hs(double day, double month, double year, double hour, double min, double sec, String ID, int astro, double C, double h_LatD, double Temp, double Pressure, int limb, int ref, double B, double L){
        ZendeLor_2 sPars=new ZendeLor_2();
        double D, Sd, LHA, GHA, HP, Azimut;
        sPars.AlmanacDataMeeus(astro, year, month, day, hour, min, sec, 0);
        D = sPars.AlmanacDataMeeus(astro, year, month, day, hour, min, sec, 2);
        GHA = sPars.AlmanacDataMeeus(astro, year, month, day, hour, min, sec, 3);
        Sd =sPars.AlmanacDataMeeus(astro, year, month, day, hour, min, sec, 4);
        HP = sPars.AlmanacDataMeeus(astro, year, month, day, hour, min, sec, 5);
        LHA = CelNav.LHA(L, GHA);
        HC = CelNav.Hc(B,D,LHA);
        Zn = Azimut = CelNav.Azimut( B, D,  HC,  LHA);
        // Semidiameter and HP are divided by 60 before the iterative overload uses them. Latitude
        // B and the freshly computed azimuth feed the oblateness term.
        return (Hc2Hs(HC,ID,B,Sd/60 ,HP/60,Temp,Pressure,C,h_LatD,limb,ref,Azimut));

    }

    public static double getZn(){
        return Zn;
    }

    public static double getHc(){
        return HC;
    }

    /**
     * Callers pass the ordinal of these constants as ref, so reordering them changes which
     * corrections a stored int selects.
     */
    public enum ObsReference {
        SeaHorizon,
        BubbleHorizon,
        ArtificialHorizon,
        Vertical_ZenithDistance
    }

    enum AltitudeLimb {
        upper,
        center,
        lower
    }

    enum Astro {
        Sol,
        Luna,
        Planeta,
        Estrella
    }
}
