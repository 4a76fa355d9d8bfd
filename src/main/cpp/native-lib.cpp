// native-lib: the almanac (the Sun and Polaris, after Meeus's Astronomical Algorithms) and the
// sight reductions that ZendeLor_2 declares. Angles in degrees, times in UT.
#include <jni.h>
#include <cmath>

namespace {

const double DEG = M_PI / 180;
const int SUN = 0, POLARIS = 50;

double sind(double x) { return sin(x * DEG); }
double cosd(double x) { return cos(x * DEG); }
double tand(double x) { return tan(x * DEG); }
double asind(double x) { return asin(x) / DEG; }
double acosd(double x) { return acos(x) / DEG; }
double atan2d(double y, double x) { return atan2(y, x) / DEG; }
double ang_0_360(double x) { x = fmod(x, 360); return (x < 0) ? x + 360 : x; }
double ang_180(double x) { x = ang_0_360(x); return (x > 180) ? x - 360 : x; }

// Meeus 7.1, Gregorian calendar
double julianDay(double year, double month, double day, double hour, double min, double sec) {
    if (month <= 2) { year -= 1; month += 12; }
    double a = floor(year / 100);
    return floor(365.25 * (year + 4716)) + floor(30.6001 * (month + 1)) + day + 2 - a + floor(a / 4) - 1524.5
           + (hour + min / 60 + sec / 3600) / 24;
}

// TT - UT in seconds: Espenak and Meeus's polynomials from 1900, their parabola elsewhere
double deltaT(double year, double month) {
    double y = year + (month - 0.5) / 12, u = (y - 1820) / 100, t;
    if (y < 1900 || y >= 2150) return -20 + 32 * u * u;
    if (y < 1920) { t = y - 1900; return -2.79 + 1.494119 * t - 0.0598939 * t * t + 0.0061966 * pow(t, 3) - 0.000197 * pow(t, 4); }
    if (y < 1941) { t = y - 1920; return 21.20 + 0.84493 * t - 0.076100 * t * t + 0.0020936 * pow(t, 3); }
    if (y < 1961) { t = y - 1950; return 29.07 + 0.407 * t - t * t / 233 + pow(t, 3) / 2547; }
    if (y < 1986) { t = y - 1975; return 45.45 + 1.067 * t - t * t / 260 - pow(t, 3) / 718; }
    t = y - 2000;
    if (y < 2005) return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * pow(t, 3) + 0.000651814 * pow(t, 4) + 0.00002373599 * pow(t, 5);
    if (y < 2050) return 62.92 + 0.32217 * t + 0.005589 * t * t;
    return -20 + 32 * u * u - 0.5628 * (2150 - y);
}

double centuries(double jd) { return (jd - 2451545) / 36525; }

struct Nutation { double dpsi, deps, eps; };

// Meeus 22: nutation in longitude and obliquity (to 0.5") and the true obliquity
Nutation nutation(double jd) {
    double T = centuries(jd);
    double omega = 125.04452 - 1934.136261 * T, L = 280.4665 + 36000.7698 * T, Lm = 218.3165 + 481267.8813 * T;
    Nutation n;
    n.dpsi = (-17.20 * sind(omega) - 1.32 * sind(2 * L) - 0.23 * sind(2 * Lm) + 0.21 * sind(2 * omega)) / 3600;
    n.deps = (9.20 * cosd(omega) + 0.57 * cosd(2 * L) + 0.10 * cosd(2 * Lm) - 0.09 * cosd(2 * omega)) / 3600;
    n.eps = 23.4392911111 + (-46.8150 * T - 0.00059 * T * T + 0.001813 * T * T * T) / 3600 + n.deps;
    return n;
}

// Meeus 12.4 plus the equation of the equinoxes
double gast(double jd) {
    double T = centuries(jd);
    Nutation n = nutation(jd);
    double gmst = 280.46061837 + 360.98564736629 * (jd - 2451545) + 0.000387933 * T * T - T * T * T / 38710000;
    return ang_0_360(gmst + n.dpsi * cosd(n.eps));
}

struct Place { double ra, dec, sd, hp; };  // degrees; sd and hp in arcminutes

// the Sun's true longitude and distance (AU), Meeus 25
void sunLongitude(double T, double &longitude, double &R) {
    double M = 357.52911 + 35999.05029 * T - 0.0001537 * T * T;
    double e = 0.016708634 - 0.000042037 * T - 0.0000001267 * T * T;
    double C = (1.914602 - 0.004817 * T - 0.000014 * T * T) * sind(M) + (0.019993 - 0.000101 * T) * sind(2 * M)
               + 0.000289 * sind(3 * M);
    longitude = 280.46646 + 36000.76983 * T + 0.0003032 * T * T + C;
    R = 1.000001018 * (1 - e * e) / (1 + e * cosd(M + C));
}

// the Sun's apparent place, Meeus 25 (about 0.01 degree)
Place sun(double jde) {
    double T = centuries(jde), longitude, R;
    sunLongitude(T, longitude, R);
    double omega = 125.04 - 1934.136 * T;
    double lambda = longitude - 0.00569 - 0.00478 * sind(omega);
    double eps = 23.4392911111 + (-46.8150 * T - 0.00059 * T * T + 0.001813 * T * T * T) / 3600 + 0.00256 * cosd(omega);
    Place p;
    p.ra = ang_0_360(atan2d(cosd(eps) * sind(lambda), cosd(lambda)));
    p.dec = asind(sind(eps) * sind(lambda));
    p.sd = 15.994 / R;
    p.hp = 0.14657 / R;
    return p;
}

// Polaris's apparent place: its J2000 place (Hipparcos) with proper motion, precession (Meeus 21),
// nutation and aberration (Meeus 23)
Place polaris(double jde) {
    double T = centuries(jde), years = T * 100;
    double dec0 = 89.26410897 - 11.85 / 3.6e6 * years;
    double ra0 = 37.95456067 + 44.48 / 3.6e6 / cosd(dec0) * years;
    double zeta = (2306.2181 * T + 0.30188 * T * T + 0.017998 * T * T * T) / 3600;
    double z = (2306.2181 * T + 1.09468 * T * T + 0.018203 * T * T * T) / 3600;
    double theta = (2004.3109 * T - 0.42665 * T * T - 0.041833 * T * T * T) / 3600;
    double A = cosd(dec0) * sind(ra0 + zeta);
    double B = cosd(theta) * cosd(dec0) * cosd(ra0 + zeta) - sind(theta) * sind(dec0);
    double C = sind(theta) * cosd(dec0) * cosd(ra0 + zeta) + cosd(theta) * sind(dec0);
    double ra = atan2d(A, B) + z, dec = atan2d(C, sqrt(A * A + B * B));

    Nutation n = nutation(jde);
    double dra = (cosd(n.eps) + sind(n.eps) * sind(ra) * tand(dec)) * n.dpsi - cosd(ra) * tand(dec) * n.deps;
    double ddec = sind(n.eps) * cosd(ra) * n.dpsi + sind(ra) * n.deps;

    double sunLong, R;
    sunLongitude(T, sunLong, R);
    double k = 20.49552 / 3600, e = 0.016708634 - 0.000042037 * T, pi = 102.93735 + 1.71946 * T;
    double eps = n.eps;
    dra += (-k * (cosd(ra) * cosd(sunLong) * cosd(eps) + sind(ra) * sind(sunLong))
            + e * k * (cosd(ra) * cosd(pi) * cosd(eps) + sind(ra) * sind(pi))) / cosd(dec);
    ddec += -k * (cosd(sunLong) * cosd(eps) * (tand(eps) * cosd(dec) - sind(ra) * sind(dec)) + cosd(ra) * sind(dec) * sind(sunLong))
            + e * k * (cosd(pi) * cosd(eps) * (tand(eps) * cosd(dec) - sind(ra) * sind(dec)) + cosd(ra) * sind(dec) * sind(pi));
    Place p;
    p.ra = ang_0_360(ra + dra);
    p.dec = dec + ddec;
    p.sd = 0;
    p.hp = 0;
    return p;
}

// output 0 JD, 1 SHA, 2 declination, 3 GHA, 4 SD and 5 HP (arcminutes); NaN for another body
double almanac(int astro, double year, double month, double day, double hour, double min, double sec, int output) {
    if (astro != SUN && astro != POLARIS) return NAN;
    double jd = julianDay(year, month, day, hour, min, sec);
    double jde = jd + deltaT(year, month) / 86400;
    Place p = (astro == SUN) ? sun(jde) : polaris(jde);
    switch (output) {
        case 0: return jd;
        case 1: return ang_0_360(360 - p.ra);
        case 2: return p.dec;
        case 3: return ang_0_360(gast(jd) - p.ra);
        case 4: return p.sd;
        case 5: return p.hp;
        default: return NAN;
    }
}

// as CelNav's
double lha(double L, double GHA) { return ang_0_360(GHA + L); }

double hc(double B, double D, double LHA) { return asind(sind(B) * sind(D) + cosd(B) * cosd(D) * cosd(LHA)); }

double azimut(double B, double D, double Hc, double LHA) {
    double Rs = (sind(D) - sind(Hc) * sind(B)) / (cosd(Hc) * cosd(B));
    double Zn = acosd((Rs > 1) ? 1 : ((Rs < -1) ? -1 : Rs));
    return (LHA <= 180) ? (360 - Zn) : Zn;
}

// as Altura.AlturaVerdadera: ref 0 sea horizon, 1 bubble, 2 artificial horizon, 3 zenith distance
double alturaVerdadera(double Hs, double IE, double hEye, double T, double P, double HP, double SD, int limb, int ref,
                       double B, double Az) {
    double ho = Hs + IE / 60;
    if (ref == 2) ho /= 2;
    double dip = (ref != 1 && ref != 2 && ref != 3) ? 1.76 * sqrt(hEye) / 60 : 0;
    ho = ((ref == 3) ? 90 - ho : ho) - dip;
    double refraction = ((ho <= 15) ? (0.0705 * ho + 0.5743 + ho * ho * 0.00007) / (0.505 * ho + 1 + ho * ho * 0.0845)
                                    : 0.0162 / tand(ho)) * (P / 1010 * 283 / (T + 273));
    double f = HP * 0.0033528106647474805 * (sind(2 * B) * cosd(Az) * sind(ho) - sind(B) * sind(B) * cosd(ho));
    return ho - refraction + asind(sind(HP) * cosd(ho)) + f + SD * limb;
}

struct Sight { double dec, gha, Ho; };

// the body's declination and GHA at the instant, and Ho with the azimuth at the DR position
Sight observe(int astro, double year, double month, double day, double h, double min, double s, double Hs, double IE,
              double hEye, double T, double P, int limb, int ref, double B, double L) {
    Sight o;
    o.dec = almanac(astro, year, month, day, h, min, s, 2);
    o.gha = almanac(astro, year, month, day, h, min, s, 3);
    double SD = almanac(astro, year, month, day, h, min, s, 4) / 60, HP = almanac(astro, year, month, day, h, min, s, 5) / 60;
    double LHA = lha(L, o.gha), Hc = hc(B, o.dec, LHA);
    o.Ho = alturaVerdadera(Hs, IE, hEye, T, P, HP, SD, limb, ref, B, azimut(B, o.dec, Hc, LHA));
    return o;
}

// the latitude from a meridian altitude: transit 0 upper, 1 lower; culmination 0 North, 1 South of the zenith
double meridianLatitude(double Hm, double dec, int transit, int culmination) {
    if (transit == 0) return (culmination == 1) ? dec + (90 - Hm) : dec - (90 - Hm);
    return (culmination == 0) ? Hm + 90 - dec : -(Hm + 90 + dec);
}

// the latitude whose altitude is Ho at that LHA, nearest the latitude B
double latitudeAtLHA(double B, double dec, double LHA, double Ho) {
    double a = sind(dec), c = cosd(dec) * cosd(LHA);
    double phi = atan2d(c, a), x = asind(sind(Ho) / sqrt(a * a + c * c));
    double B1 = ang_180(x - phi), B2 = ang_180(180 - x - phi);
    return (fabs(B1 - B) <= fabs(B2 - B)) ? B1 : B2;
}

}  // namespace

extern "C" {

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_DeltaT(JNIEnv *, jobject, jdouble year, jdouble month, jdouble,
                                                           jdouble, jdouble, jdouble) {
    return deltaT(year, month);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_LAST(JNIEnv *, jobject, jdouble longitude, jdouble gst) {
    return ang_0_360(gst + longitude);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_GAST(JNIEnv *, jobject, jdouble jd) { return gast(jd); }

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_AlmanacDataMeeus(JNIEnv *, jobject, jint astro, jdouble year, jdouble month,
                                                                     jdouble day, jdouble hour, jdouble min, jdouble sec,
                                                                     jint output) {
    return almanac(astro, year, month, day, hour, min, sec, output);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_LHA(JNIEnv *, jobject, jdouble L, jdouble GHA) { return lha(L, GHA); }

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_Hc(JNIEnv *, jobject, jdouble B, jdouble D, jdouble LHA) {
    return hc(B, D, LHA);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_Azimut(JNIEnv *, jobject, jdouble B, jdouble D, jdouble Hc, jdouble LHA) {
    return azimut(B, D, Hc, LHA);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_AlturaVerdadera(JNIEnv *, jobject, jdouble Hs, jdouble IE, jdouble hEye,
                                                                    jdouble T, jdouble P, jdouble HP, jdouble SD, jint,
                                                                    jint limb, jint ref, jdouble B, jdouble Az) {
    return alturaVerdadera(Hs, IE, hEye, T, P, HP, SD, limb, ref, B, Az);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_BNoonSight(JNIEnv *, jobject, jdouble year, jdouble month, jdouble day,
                                                               jdouble h, jdouble min, jdouble s, jdouble Hs, jdouble IE,
                                                               jdouble hEye, jdouble T, jdouble P, jint astro, jint limb,
                                                               jint ref, jint transit, jint culmination, jdouble B, jdouble L) {
    Sight o = observe(astro, year, month, day, h, min, s, Hs, IE, hEye, T, P, limb, ref, B, L);
    return meridianLatitude(o.Ho, o.dec, transit, culmination);
}

// the altitude reduced to the meridian with the LHA at L, the latitude iterated from the DR
JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_BexmeridianSunSight(JNIEnv *, jobject, jdouble year, jdouble month,
                                                                        jdouble day, jdouble h, jdouble min, jdouble s,
                                                                        jdouble Hs, jdouble IE, jdouble hEye, jdouble T,
                                                                        jdouble P, jint astro, jint limb, jint ref,
                                                                        jint transit, jint culmination, jdouble B, jdouble L) {
    Sight o = observe(astro, year, month, day, h, min, s, Hs, IE, hEye, T, P, limb, ref, B, L);
    double LHA = lha(L, o.gha), Bo = B;
    for (int k = 0; k < 50; k++) {
        double Hm = o.Ho + hc(Bo, o.dec, (transit == 0) ? 0 : 180) - hc(Bo, o.dec, LHA);
        double next = meridianLatitude(Hm, o.dec, transit, culmination);
        if (fabs(next - Bo) < 1e-9) return next;
        Bo = next;
    }
    return Bo;
}

// the longitude (east +) from the hour angle at the DR latitude, on the side of the meridian of the DR's LHA
JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_LTimeSight(JNIEnv *, jobject, jdouble year, jdouble month, jdouble day,
                                                               jdouble h, jdouble min, jdouble s, jdouble Hs, jdouble IE,
                                                               jdouble hEye, jdouble T, jdouble P, jint astro, jint limb,
                                                               jint ref, jdouble B, jdouble L) {
    Sight o = observe(astro, year, month, day, h, min, s, Hs, IE, hEye, T, P, limb, ref, B, L);
    double t = acosd((sind(o.Ho) - sind(B) * sind(o.dec)) / (cosd(B) * cosd(o.dec)));
    double LHA = (lha(L, o.gha) < 180) ? t : 360 - t;
    return ang_180(LHA - o.gha);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_LatitudePOLARIS(JNIEnv *, jobject, jdouble year, jdouble month,
                                                                    jdouble day, jdouble h, jdouble min, jdouble s,
                                                                    jdouble Hs, jdouble IE, jdouble hEye, jdouble T,
                                                                    jdouble P, jdouble L) {
    // a star: no SD, no HP, sea horizon; Ho stands in for the DR latitude
    Sight o = observe(POLARIS, year, month, day, h, min, s, Hs, IE, hEye, T, P, 0, 0, 0, L);
    return latitudeAtLHA(o.Ho, o.dec, lha(L, o.gha), o.Ho);
}

JNIEXPORT jdouble JNICALL Java_ZendeLor_ZendeLor_12_LatitudeByAltitudeAndTime(JNIEnv *, jobject, jdouble year, jdouble month,
                                                                              jdouble day, jdouble h, jdouble min, jdouble s,
                                                                              jdouble Hs, jdouble IE, jdouble hEye, jdouble T,
                                                                              jdouble P, jint astro, jint limb, jint ref,
                                                                              jdouble B, jdouble L) {
    Sight o = observe(astro, year, month, day, h, min, s, Hs, IE, hEye, T, P, limb, ref, B, L);
    return latitudeAtLHA(B, o.dec, lha(L, o.gha), o.Ho);
}

}  // extern "C"
