/*
 * Holds navigation inputs as static fields, so every instance and every reader shares one copy,
 * and a constructor call resets them for all users at once. The constructor first loads the
 * current UTC time and date through NowUTC. It then zeroes the other inputs, restores P to 1010
 * and T to 10, and starts an empty observation list. Now and Now_GregorianCalendar refresh only
 * hour, minute and second from the default calendar, while Today refreshes only the date.
 */
package ZendeLor.Navigation;

import ZendeLor.Time.UTC;
import ZendeLor.Time.currentUTC;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class anData {
    public static double B;
    public static double L;
    public static double h=12;
    public static double min;
    public static double s;
    public static double year=2020;
    public static double month=1;
    public static double day=1;
    public static double Ho;
    public static int body;
    public static int limb;
    public static int reference;
    public static double Hs;
    public static double IE;
    public static double hEye;
    public static double T=10.0;
    public static double P=1010;
    public static Observation obs;
    public static double COG;
    public static double SOG;

    public static ArrayList<String> obsList=new ArrayList();
    public static int nObs;

    public anData() {
        // NowUTC touches only time and date fields, so the resets that follow cannot overwrite
        // what it loaded.
        NowUTC();
        COG=0;
        SOG=0;
        body=0;
        limb=0;
        reference=0;
        Hs=0;
        IE=0;
        hEye=0;
        P=1010;
        T=10;
        Ho =0;
        nObs=0;
        // A new list replaces the shared one, so any reference kept to the old list stops seeing
        // additions.
        obsList=new ArrayList();
    }

    public void Now_GregorianCalendar()
    {
        Calendar cal=new GregorianCalendar();
        h=(cal.get(Calendar.HOUR_OF_DAY));
        min=(cal.get(Calendar.MINUTE));
        s=(cal.get(Calendar.SECOND));
    }
    public void Now()
    {
        Calendar cal=Calendar.getInstance();
        h=(cal.get(Calendar.HOUR_OF_DAY));
        min=(cal.get(Calendar.MINUTE));
        s=(cal.get(Calendar.SECOND));
    }


    public static void NowUTC_TOTEST()
    //NowUTC in Java just return the time and the Date (current Day) separately
    {
        String Hora = UTC.GetUTCdatetimeAsString("HH:mm:ss");
        SimpleDateFormat Formato = new SimpleDateFormat("hh:mm:ss");
        Date date = null;
        try {
            date = Formato.parse(Hora);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        h=date.getHours();
        // The "hh" pattern reads 12 as hour 0, so an "HH" string starting with "12" gets 12 added
        // back; "12:30:00" ends with h = 12.
        if (Hora.charAt(0)=='1' && Hora.charAt(1)=='2') {h=h+12;}
        min=date.getMinutes();
        s=date.getSeconds();
    }
    public static void NowUTC()
    //NowUTC in Java just return the time and the Date (current Day) separately
    {
        currentUTC hora=new currentUTC();
        h=hora.getHour();
        min=hora.getMinute();
        s=hora.getSecond();
        // The date comes from the same currentUTC object as the time, so both describe one moment.
        year=hora.getYear();
        month=hora.getMonth();
        day=hora.getDay();
    }
    public void Today()
    {
        Calendar cal=Calendar.getInstance();
        year=(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so January gives 0 + 1 = 1.
        month=(cal.get(Calendar.MONTH)+1);
        day=(cal.get(Calendar.DATE));
    }


}
