/*
 * Static helpers for three-component vectors held as double arrays. Each reads only indices 0 to
 * 2. Add, aVector, Unit and Cross return new arrays. The square root comes from Sexagesimal.
 */
package ZendeLor.Mathematics;

public class Vector extends Sexagesimal {

    public static double Mod(double[] V) {
        return sqrt(V[0] * V[0] + V[1] * V[1] + V[2] * V[2]);
    }

    public static double[] Add(double[] V, double[] W){
        return (new double[]{V[0] + W[0], V[1] + W[1], V[2] + W[2]});
    }

    public static double[] aVector(double k, double[] V){
      return (new double[]{k * V[0],k * V[1],k * V[2]});
    }

    public static double[]  Unit(double[] V){
        // A zero vector makes the scale factor infinite, so every component of the result becomes
        // NaN.
        return aVector(1/Mod(V), V);
    }

    public static double Dot(double[] U, double[] V){
        return (U[0] * V[0] + U[1] * V[1] + U[2] * V[2]);
    }

    public static double[] Cross(double[] U, double[] V){
        return (new double[]{U[1] * V[2] - U[2] * V[1],
                                U[2] * V[0] - U[0] * V[2],
                                U[0] * V[1] - U[1] * V[0]});
    }
}
