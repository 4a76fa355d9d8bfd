package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.outformat;

/**
 * Latitude from an altitude at a known time: sin Ho = sin B sin Dec + cos B cos Dec cos LHA.
 */
public class Latitude extends Sexagesimal {

    /**
     * Lines of the last working: LHA and both candidate latitudes.
     */
    public String output = "";

    /**
     * Writing the equation as R sin(B + phi) = sin Ho gives two latitudes; the one nearest the DR
     * latitude B is returned.
     */
    public double LatitudeByAltitudeAndTime(double B, double L, double dec, double gha, double Ho) {
        double LHA = CelNav.LHA(L, gha);
        double a = SIN(dec);
        double c = COS(dec) * COS(LHA);
        double phi = ATAN2(c, a);
        double x = ASIN(SIN(Ho) / sqrt(a * a + c * c));
        double B1 = ang_180(x - phi);
        double B2 = ang_180(180 - x - phi);
        output  = "LHA = " + outformat.D2DMMstr(LHA) + "\n";
        output += "B1  = " + outformat.D2DMMstr(B1) + "\n";
        output += "B2  = " + outformat.D2DMMstr(B2) + "\n";
        return (fabs(B1 - B) <= fabs(B2 - B)) ? B1 : B2;
    }
}
