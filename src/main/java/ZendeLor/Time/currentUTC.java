/*
 * Reads the current UTC date and time once, in the constructor, and stores each field as a double;
 * the getters return these fixed values, as raw fields, as decimal hours through
 * Sexagesimal.HMS2H, or as zero-padded strings. Nothing updates after construction, so a fresh
 * reading needs a new instance.
 */
package ZendeLor.Time;

import ZendeLor.Mathematics.Sexagesimal;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class currentUTC {

	Calendar now;
	
	double day;
	double month;
	double year;
	double second;
	double minute;
	double hour;
	
	/** Creates a new instance of currentUTC */
	public currentUTC() {
		now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		
		day = now.get(Calendar.DATE);
		// Calendar.MONTH counts from 0, so January reads as 0 and is stored as 1.
		month = now.get(Calendar.MONTH)+1;
		year = now.get(Calendar.YEAR);
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		second = now.get(Calendar.SECOND);
	}

	public double getUTC() {
		return Sexagesimal.HMS2H(hour,minute,second);
	}
	
	public String getUTCstring() {
		DecimalFormat dfTime = new DecimalFormat("00");
		return dfTime.format(hour)+":"+dfTime.format(minute)+":"+dfTime.format(second);
	}

	public String getDate(){
		DecimalFormat dfTime = new DecimalFormat("00");
		// The "00" pattern pads to at least two digits but keeps longer numbers whole, so a
		// four-digit year prints in full as day/month/year.
		return dfTime.format(day)+"/"+dfTime.format(month)+"/"+dfTime.format(year);
	}

	public double getDay() {
		return day;
	}
	
	public double getHour() {
		return hour;
	}
	
	public double getMinute() {
		return minute;
	}

	public double getMonth() {
		return month;
	}

	public double getSecond() {
		return second;
	}

	public double getYear() {
		return year;
	}

}
