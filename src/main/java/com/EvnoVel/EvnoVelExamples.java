/*
 * Loads fixed worked-example observations into the shared static fields of anData, with one method
 * per kind of sight. Every method writes the same fifteen fields: date, time, B, L, limb,
 * reference, sextant altitude Hs, IE, eye height, pressure and temperature. Whichever method ran
 * last therefore decides the input that later readers of anData see. None of the methods computes
 * anything.
 */
package com.EvnoVel;

import ZendeLor.Navigation.anData;

public class EvnoVelExamples {

	public static void LatitudeByPolaris(){
		anData.day   =  22.0;
		anData.month =   8.0;
		anData.year  =2012.0;
		anData.h     =  18.;
		anData.min   =  45.;
		anData.s     =  33.;

		anData.B =  38.   ;
		anData.L = 8.586666;

		anData.limb      = 0;
		anData.reference = 0;
		anData.Hs =37.5872;
		anData.IE =  0.;
		anData.hEye = 2.5 ;

		anData.P =1010.0;
		anData.T =10.0;
	}

	public static void LatitudeAtNoonByTheSun(){
		anData.day   =  21.0;
		anData.month =   8.0;
		anData.year  =2012.0;
		anData.h     =  11.;
		anData.min   =  28.;
		anData.s     =  42.;

		anData.B =  38.   ;
		anData.L =  8.586666;

		anData.limb      = 0;
		anData.reference = 0;
		anData.Hs =63.841688;
		anData.IE = 0.;
		anData.hEye = 0. ;

		anData.P =1010.0;
		anData.T =10.0;
	}

		/**
		 * Same date and B and L as the noon example, with a time about eleven minutes later
		 * (11:39:20 against 11:28:42) and a slightly lower Hs (63.7317 against 63.8417).
		 */
		public static void LatitudeBySunExmeridianSight(){
		anData.day =   21. ;
		anData.month =  8. ;
		anData.year =2012. ;
		anData.h = 11.  ;
		anData.min = 39.   ;
		anData.s = 20.;
		
		anData.B =  38.   ;  
		anData.L =  8.586666;   
		
		anData.limb      = 0;
		anData.reference = 0;
		anData.Hs =63.7316666;
		anData.IE = 0.;
		anData.hEye = 0. ;
		
		anData.P =1010.0;
		anData.T =10.0;
	}
		public static void TimeSightByTheSun(){
		anData.day     = 15.;
		anData.month   =  4.;
		anData.year    =2013.;
		anData.h       = 14.;
		anData.min     = 18.;
		anData.s       = 56.; 

		anData.B =  42.   ;
		anData.L = -70.   ;
		
		// Limb is 1 here and in the last example, and 0 in the first three. GetHsDialog shows a
		// limb value as spinner position limb + 1.
		anData.limb      = 1;
		anData.reference = 0;
		anData.Hs = 45.38;
		anData.IE = 0.;
		anData.hEye = 10.5 ;

		anData.P =1010.0;
		anData.T =10.0;
	}
		
		
		public static void LatitudeByTheSunAltitudeAndTime(){
			anData.day   =  29.0;
			anData.month =   7.0;
			anData.year  =2014.0;
			anData.h     =  10.;
			anData.min   =  44.;
			anData.s     =  25.;

			anData.B = 43.316666;
			// The int literal -2 is widened to the double -2.0.
			anData.L =-2    ;

			anData.limb      = 1;
			anData.reference = 0;
			anData.Hs = 58.7313;
			anData.IE = 0.;
			anData.hEye = 2.5 ;

			anData.P =1010.0;
			anData.T =10.0;
		}
}
