/*
 * Converts between time and longitude for sun events at 15 degrees per hour. Most results are
 * wrapped into 0–24 hours by time_0_24.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;

public class Solar_time extends Sexagesimal {

    public double GAT(double B){
        return time_0_24((B)/15+12);
    }
    public double LMT(double GAT, double E) {
        return time_0_24( (GAT) - E/60);
    }
    public double LAT(double GAT, double B){
        return (time_0_24((GAT) + (B) / 15));
    }
    public double EquatioOfTime(double GAT, double B){ return (GAT(B)-GAT);}
    public double L_SunPhenomena(double GAT,  double L, double Dec, double B, Phenomena f){
        // f.value is -1, 0 or 1 for Rise, UpTransit and Set, so the arccos term is subtracted,
        // dropped or added.
        return (f.value * ACOS(-TAN(L)*TAN(Dec)) + (12 - GAT - B)*15);
    }

    public double Lon_MeridianPassage_SUN(double GAT, double E){
        //El Ha es cero, no lo consideramos
        return (12 - GAT - E)*15;
    }

    public double LongitudeByTime(double MT_2, double MT_1){
        // The hour difference becomes degrees and is then wrapped into -180..180. For example, 14
        // - 1 = 13 h gives 195, which becomes -165.
        double delta = (MT_2 - MT_1) * 15;
        // keep the longitude within -180..180
        if (delta > 180)
            delta -= 360;
        else if (delta < -180)
            delta += 360;
        return delta;
    }

    public double t_Transit_SUN(double B,double E){
        return (12 - E - B/15);
    }

    /**
     * Each constant carries the integer used as a multiplier in L_SunPhenomena.
     */
    public enum Phenomena {  Rise(-1), UpTransit(0), Set(1), civilTwilight(2), nauticalTwilight(3), astronomicalTwilight(4);

        private int value;

        Phenomena(int value) {
            this.value = value;
        }
    }
}
