/*
 * Finds the two points where two circles of equal altitude cross, working with unit vectors from
 * the sphere's centre. Fix2CoP turns each Alfa/theta pair into a vector and writes the point
 * nearest the centre on the line where the two circle planes meet as k1·GP1 + k2·GP2. It then
 * steps both ways from that point along the normalised cross product to reach the sphere, and
 * converts each result back to latitude and longitude. Each intermediate value is added to a text
 * log, which is returned with both positions in a solution object.
 */
package ZendeLor.Navigation;

import ZendeLor.Mathematics.Sexagesimal;
import ZendeLor.Mathematics.Vector;
import ZendeLor.outformat;

public class vectorSR extends Sexagesimal {

    double[] VectorEquatorial2Cartesian(double theta,double Alfa)
    {
        // vector unitario de la posición geográfica, con origen en el centro de la esfera
        double[] OGvect=new double[3];

        OGvect[0]=COS(theta)*COS(Alfa);
        // The y term is negated, so an Alfa of 30 lands where a longitude of -30 would in
        // VectorGeographical2Cartesian; the results are read back with Cartesian2GeographicalL.
        OGvect[1]=(-1)*COS(theta)*SIN(Alfa);
        OGvect[2]=SIN(theta);

        return OGvect;

    }

    double[] VectorGeographical2Cartesian(double B, double L)
    {
        // vector unitario de la posición geográfica, con origen en el centro de la esfera
        double[] OGvect=new double[3];

        OGvect[0]=COS(B)*COS(L);
        OGvect[1]=COS(B)*SIN(L);
        OGvect[2]=SIN(B);

        return OGvect;

    }


    public class solution{
        public double B1;
        public double L1;
        public double B2;
        public double L2;
        public String logS;
    }

    double Cartesian2GeographicalB(double x,double y,double z)
    {
        // Only the ratio of z to the horizontal radius matters, so the vector does not need unit
        // length.
        return ATAN2(z,sqrt(x*x+y*y) );
    }

    double Cartesian2GeographicalL(double x,double y,double z)
    {
        return ATAN2(y,x);
    }

    public solution Fix2CoP(double Alfa1, double theta1,double hc1,double Alfa2,double theta2,double hc2)
    {
        String log="\nVector Solution for the intersection of two Circles of Equal Altitude\n" +
                "Jane Doe - Navigational Algorithms\n";
        log+="\n";

        double[] GP1=VectorEquatorial2Cartesian(theta1,Alfa1);
        double[] GP2=VectorEquatorial2Cartesian(theta2,Alfa2);

        log+="GP1 = " + GP1[0] + "\t"+GP1[1] +"\t"+GP1[2] + "\n";
        log+="GP2 = " + GP2[0] + "\t"+GP2[1] +"\t"+GP2[2] + "\n";


        // For unit vectors the dot product is the cosine of the central angle between the two
        // positions.
        double alpha=ACOS(Vector.Dot(GP1, GP2));

        log+="alpha = " + alpha + "\n";

        // Solving OIc·GP1 = sin hc1 and OIc·GP2 = sin hc2 for OIc = k1·GP1 + k2·GP2 gives these
        // forms. Because they divide by sin²(alpha), the positions must neither coincide nor be
        // antipodal.
        double k1=(SIN(hc1)-SIN(hc2)*COS(alpha))/SQ(SIN(alpha));
        double k2=(SIN(hc2)-SIN(hc1)*COS(alpha))/SQ(SIN(alpha));


        log+="k1 = " + k1 + "\n";
        log+="k2 = " + k2 + "\n";
        double[] OIc=Vector.Add(Vector.aVector(k1,GP1),Vector.aVector(k2,GP2));

        log+="OIc = " + OIc[0] + "\t"+OIc[1] +"\t"+OIc[2] + "\n";

        // Since OIc is perpendicular to the normal used below, a step of length l1 brings |I| to
        // exactly 1. When the circles do not meet, |OIc| > 1 and the root is NaN.
        double l1=sqrt(1-Vector.Dot(OIc,OIc));
        double l2=-l1;

        log+="l1 = " + l1 + "\n";
        log+="l2 = " + l2 + "\n";

        double[] GP1xGP2_unit=Vector.Unit(Vector.Cross(GP1,GP2));
        log+="GP1xGP2_unit = " + GP1xGP2_unit[0] + "\t"+GP1xGP2_unit[1] +"\t"+GP1xGP2_unit[2] + "\n";

        double[] I1=Vector.Add(Vector.aVector(l1,GP1xGP2_unit),OIc);
        double I1B=Cartesian2GeographicalB(I1[0],I1[1],I1[2]);
        double I1L=Cartesian2GeographicalL(I1[0],I1[1],I1[2]);

        double[] I2=Vector.Add(Vector.aVector(l2,GP1xGP2_unit),OIc);
        double I2B=Cartesian2GeographicalB(I2[0],I2[1],I2[2]);
        double I2L=Cartesian2GeographicalL(I2[0],I2[1],I2[2]);

        log+="\n";
        log+="I1(x,y,z) = " + I1[0] + "\t"+I1[1] +"\t"+I1[2] + "\n";
        log+="I2(x,y,z) = " + I2[0] + "\t"+I2[1] +"\t"+I2[2] + "\n";

        log+="I1(B,L) = " + outformat.D2Bstr(I1B) + "\t"+outformat.D2Lstr(I1L) + "\n";
        log+="I2(B,L) = " + outformat.D2Bstr(I2B) + "\t"+outformat.D2Lstr(I2L) + "\n";
        log+="\n";

        // solution is an inner class, so it is created inside this vectorSR instance.
        vectorSR.solution s=new vectorSR.solution();
        s.B1=I1B;
        s.L1=I1L;
        s.B2=I2B;
        s.L2=I2L;
        s.logS=log;

        return s;

    }

}
