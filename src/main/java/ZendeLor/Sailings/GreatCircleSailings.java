/*
 * Great-circle sailing calculations on latitude/longitude pairs in degrees: distance in arc
 * minutes, initial course, latitude at a given longitude, waypoint lists, equator crossings
 * (nodes), vertices and the midpoint latitude. Distance feeds Course, BxGC drives both waypoint
 * builders, and Constants supplies the node longitude and the vertex latitude to Nodes and Vertex.
 * Course reports errors through the public log, while Vertex and LatitudeEquationOfTheMidLongitude
 * append to logS, which is never reset here and so grows across calls.
 */
package ZendeLor.Sailings;

import ZendeLor.Mathematics.Sexagesimal;

import java.util.ArrayList;

public class GreatCircleSailings extends Sexagesimal{
    public String log="";

    String logS="";

    public double Distance(double B1,double L1,double B2,double L2)
    {
        double deltaL=ang_180(L2-L1);
        // The spherical law of cosines gives the central angle in degrees, and multiplying by 60
        // turns it into minutes, so 1° becomes 60.
        return ACOS(SIN(B1)*SIN(B2)+COS(B1)*COS(B2)*COS(deltaL))*60;
    }

    public double Course(double B1,double L1,double B2,double L2)
    {
        double deltaL=ang_180(L2-L1);
        double Dgreatcircle=Distance(B1,L1,B2,L2)/60;
        // Coincident points have no course, so the method stores an error in log and returns -31
        // in place of one.
        if (Dgreatcircle== 0) {
            log="Error: D = 0\n";
            return -31;
        }

        // The spherical cosine rule gives the course from north as an angle from 0 to 180; the
        // side is chosen after.
        double cos=(SIN(B2)-SIN(B1)*COS(Dgreatcircle))/(SIN(Dgreatcircle)*COS(B1));

        // Rounding can push the value slightly past ±1, outside the domain of ACOS, so it is
        // clamped.
        if (cos>1)
        {
            cos=1;
        } else
        if (cos<-1)
        {
            cos=-1;
        }

        double teta=ACOS(cos);
        // A destination to the west mirrors the course, so 60 becomes 300.
        if (deltaL<0) {teta=360-teta;}

        return teta;
    }

    double Equation(double Lefijo, double Bvariable, double Lvariable)
    {
        return ATAN(TAN(Bvariable)*SIN(Lvariable-Lefijo));
    }



    double BxGC(double B1, double L1, double B2, double L2, double Lvariable)
    {
            // Latitude at Lvariable on the great circle through both points. When L1 equals L2,
            // SIN(L1-L2) is zero and this divides by zero.
            return ATAN(  ( SIN(B1)*COS(B2)*SIN(Lvariable-L2) - SIN(B2)*COS(B1)*SIN(Lvariable-L1) ) /
                    ( COS(B1)*COS(B2)*SIN(L1-L2) ) );
    }

public ArrayList<PointLatLng> GreatCircleRouteWayPoints(double B1, double L1, double B2, double L2, double dL)
{
    ArrayList<PointLatLng> waypoints=new ArrayList<PointLatLng>();

    double B;
    double L;

    //Initial point
    B=B1;
    L=L1;
    waypoints.add(new PointLatLng(B,L));

    //Delta L
    double deltaL=ang_180( L2 - L1);

    if (fabs(deltaL)>dL)
    {
        // sign makes dL step the way the route runs, east or west.
        double sign=deltaL/fabs(deltaL);
        dL=dL*sign;

        int k=1;
        // Steps land on whole multiples of dL beyond L1: with L1 = 12.3 and dL = 5 they are 15,
        // 20, …; with dL = -5, floor(-2.46) = -3 gives 10, 5, ….
        do {L=ang_180( ( floor(L1/dL) + k) * dL ); k=k+1;
            B=BxGC(B1,L1,B2,L2,L);
            // Points within half a step of L2, or past it, are dropped so they do not crowd the
            // final point; the distance left toward L2 is taken across 180 the way the route runs.
            if (ang_180(L2-L)*sign>= fabs(dL)/2) {waypoints.add(new PointLatLng(B,L));};

        } while (ang_180(L2-L)*sign>= fabs(dL)/2) ;

    }

    //Final point
    {
        // The destination is always added, so a span no wider than dL yields just the start and
        // end points.
        B=B2;
        L=L2;
        waypoints.add(new PointLatLng(B,L));
    }

    return waypoints;

}


    public ArrayList<PointLatLng> GreatCircleWayPoints(double lat1, double L1, double B2, double L2, double dL)
    {
        ArrayList<PointLatLng> waypoints=new ArrayList<PointLatLng>();

        double deltaL=fabs(ang_180(L2 - L1));

        //Poles
        if ( deltaL < EPSILON)
        {
            // Points on one meridian make SIN(L1-L2) zero in BxGC, so the two poles are added to
            // mark that circle.
            waypoints.add(new PointLatLng(90,L1));
            waypoints.add(new PointLatLng(-90,L1));
        }

        //Equator
        if ((lat1==0) && (B2==0))
        {
            // With both latitudes zero, BxGC gives 0 at every longitude; these two points add the
            // ends at ±180.
            waypoints.add(new PointLatLng(0,-180));
            waypoints.add(new PointLatLng(0,180));
        }

        // The sweep covers the whole circle from -180 whatever the endpoints are, and repeated
        // addition of dL may stop just short of 180.
        for (double L=(-180);L<=180;L=L+dL)
        {
            double B=BxGC(lat1,L1,B2,L2,L);
            waypoints.add(new PointLatLng(B,L));
        }

        return waypoints;

    }

    public double[] Constants(double B1, double L1, double B2, double L2)
    {
        double alfa;
        double beta;

        double deltaB=B2-B1;
        double deltaL=ang_180(L2-L1);

        // Caso general
        alfa = (L1+L2)/2 - ATAN( SIN(B1+B2)/SIN(deltaB) * TAN( deltaL/2 ) );

        beta=L1-alfa;

        // tan B1 = tan beta · sin(L1 − alfa), so beta is the circle's tilt to the equator. When L1
        // sits at the node, that sine is zero, so beta is set to 0.
        if ( fabs(beta) < 1E-8) {beta=0;} else
            beta=ATAN( TAN(B1) / SIN( L1 - alfa ) );

        double[] d={alfa,beta};

        return d;

    }

    public PointLatLng[] Nodes(double B1, double L1, double B2, double L2)
    {
        double alfa;

        double[] d=Constants(B1,L1,B2,L2);
        alfa=d[0];

        PointLatLng[] v=new PointLatLng[2];
        v[0]=new PointLatLng(0,alfa );
        // The second node lies opposite the first, so alfa = 30 gives -150.
        v[1]=new PointLatLng(0,ang_180(alfa+180) );

        return v;

    }


    public PointLatLng[] Vertex(double B1, double L1, double B2, double L2)
    {
        double alfa;
        double beta;

        double[] d=Constants(B1,L1,B2,L2);
        alfa=d[0];
        beta=d[1];

        logS+="GC: 1(" + B1 + ", " + L1 + ")";
        logS+=" 2(" + B2 + ", " + L2 + ")\n";
        logS+="alpha = " + alfa + "\n";
        logS+="beta  = " + beta + "\n";

        // Vertices lie 90 from the nodes, with latitude ±beta; for example, alfa = 30 puts them at
        // longitudes 120 and -60.
        double V1Bvertex = beta;
        double V1Lvertex = ang_180(alfa+90);
        double V2Bvertex = -beta;
        double V2Lvertex = ang_180(alfa-90);

        logS+="V1(" + V1Bvertex + ", " + V1Lvertex + ")\n";
        logS+="V2(" + V2Bvertex + ", " + V2Lvertex + ")\n";


        PointLatLng[] v=new PointLatLng[2];
        v[0]=new PointLatLng(V1Bvertex,V1Lvertex);
        v[1]=new PointLatLng(V2Bvertex,V2Lvertex);


        return v;

    }

    double Alpha(double Bvariable,double L0,double declinacion)
    {
        return  L0 + ( ATAN( SIN(Bvariable) * TAN(declinacion) ) );
    }

    double Beta(double declinacion, double angle_Alpha_L)
    {
        return ( ACOS( COS(declinacion) * SIN(angle_Alpha_L) ) );
    }

    public double LatitudeEquationOfTheMidLongitude(double B1, double L1, double B2, double L2)
    {
        double Lm,Bm;

        // Halfway along the shorter way: L1=170 and L2=-170 give 180.
        Lm=MidLongitude(L1,L2);
        // Adding tan B = tan beta · sin(L − alfa) for both points gives tan Bm = (tan B1 + tan
        // B2)/(2·cos(ΔL/2)).
        Bm=ATAN2(TAN(B1)+TAN(B2),COS(ang_180(L2-L1)/2)*2);

        // Beyond ±90, ATAN2's angle lies 180 from the latitude, so it is brought back within ±90.
        if (fabs(Bm)>90)
        {
            Bm=ang_180(Bm-180);
        }

        logS+="punto medio: (Bm, Lm) = " + Bm + "\t" + Lm + "\n";

        return Bm;
    }

    public double MidLongitude(double L1, double L2)
    {
        // Halving the wrapped difference keeps the result on the shorter arc; L1 = 10 and L2 = 50
        // give 30.
        return ang_180(L1+ang_180(L2-L1)/2);
    }


}
