/*
 * Finds the hour of rise, set, transit or twilight of a body by repeated correction. Each pass
 * takes a trial hour, gets declination and GHA from the native almanac at that hour, solves the
 * hour angle at which the body reaches the target altitude Ho, and shifts the hour by the
 * remaining angle. It repeats until the change drops below one second or 50 passes run. It returns
 * -1 if the hour never settles, and special codes when cosH leaves the open range (-1, 1).
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.ZendeLor_2;

public class Phenomena_time extends Sexagesimal {

    public double t_PhenomenaCD(int astro, double day, double month, double year, double L, double B, Phenomena phenomena){
        double  t0, t1, var_t = 1e+8, f, GHA, H, cosH, time, Ho, D;int count=0;
        final double epsilon = 1/3600.0;
        ZendeLor_2 aPars = new ZendeLor_2();
        switch (phenomena){
            case Rise:
            case astronomicalMorningTwilight:
            case nauticalMorningTwilight:
            // Morning events take the hour angle with a minus sign and evening events with a plus
            // sign. The two transits also get f = 1, but there H is fixed at 0 or 180.
            case civilMorningTwilight: f=-1;
                break;
            case Set:
            case civilEveningTwilight:
            case nauticalEveningTwilight:
            case astronomicalEveningTwilight:
            case LowTransit:
            case UpTransit: f=1;
                break;
            default: f=0;
                break;
        }

        switch (phenomena){
            case civilEveningTwilight:
            case civilMorningTwilight: Ho=-6;break;
            case nauticalEveningTwilight:
            case nauticalMorningTwilight: Ho=-12;break;
            case astronomicalMorningTwilight:
            case astronomicalEveningTwilight: Ho=-18;break;
            case Set: case Rise:
                // Rise and set target -0.833 when astro is 0, the listed small positive value when
                // astro is 1, and -0.567 otherwise. Twilights use -6, -12 and -18.
                Ho= (astro == 0)?-0.833:(astro == 1)?0.09390333333333345:-0.567;
                break;
            default: Ho=0;
                break;
        }
        if(astro==0){
            // First guess in hours: B is treated as a longitude and B/15 turns degrees into hours.
            // Rise with B = 30 gives 6 - 2 = 4.
            if(phenomena == Phenomena.Rise)t0=time_0_24(6-B/15);
            else if(phenomena == Phenomena.Set)t0=time_0_24(18-B/15);
            else if(phenomena == Phenomena.UpTransit)t0=time_0_24(12-B/15);
            else if (phenomena == Phenomena.LowTransit) t0=time_0_24(24-B/15);
            else t0=0.0;
        }
        else{
            aPars.AlmanacDataMeeus(astro,year,month,day,0,0,0, 0);
            GHA = aPars.AlmanacDataMeeus(astro,year,month,day,0,0,0, 3);
            // For other bodies, rise and set guesses add 12 - GHA/15, using GHA at 0 h, so the
            // guess follows the body's own hour angle instead of the mean sun's.
            if(phenomena == Phenomena.Rise)t0=time_0_24(6-B/15+(12-GHA/15));
            else if(phenomena == Phenomena.Set)t0= time_0_24(18-B/15+(12-GHA/15));
            else if(phenomena == Phenomena.UpTransit)t0=time_0_24(12-B/15);
            else if (phenomena == Phenomena.LowTransit)t0=time_0_24(24-B/15);
            else t0=0.0;
        }
        t1 = t0;

        while(var_t > epsilon && count++ < 50){
            t0 = t1;
            aPars.AlmanacDataMeeus(astro,year,month,day,t0,0,0, 0);
            D = aPars.AlmanacDataMeeus(astro,year,month,day,t0,0,0, 2);
            GHA = aPars.AlmanacDataMeeus(astro,year,month,day,t0,0,0, 3);
            if(phenomena==Phenomena.UpTransit)
                H=0;
            else if (phenomena==Phenomena.LowTransit)
                H=180;
            else {
                cosH = (SIN(Ho) - SIN(L) * SIN(D)) / COS(L) / COS(D);
                // 25 and 26 flag that the altitude Ho is never reached or never left
                if (cosH >= 1)
                    return 25;
                if (cosH <= -1)
                    return 26;
                H = ACOS(cosH);
            }
            // Residual angle in degrees, with f·H as the wanted hour angle. For example, UpTransit
            // with B = -30 and GHA = 20 gives 10, so t1 = t0 + 10/15 h, wrapped into 0–24.
            time = f * H - B - GHA;
            t1 = time_0_24(time/15 + t0);
            var_t = fabs(t1 - t0);
        }
        // Reached only when 50 passes end with the last step still above one second.
        if(var_t > epsilon) return -1;
        return t1;
    }

    public enum Phenomena{
        astronomicalMorningTwilight,
        nauticalMorningTwilight,
        civilMorningTwilight,
        Rise,
        UpTransit,
        Set,
        civilEveningTwilight,
        nauticalEveningTwilight,
        astronomicalEveningTwilight,
        LowTransit
    }
}
