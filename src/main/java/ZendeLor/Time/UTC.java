/*
 * Formats the current instant with the caller's SimpleDateFormat pattern, read in the UTC zone
 * instead of the device's default zone.
 */
package ZendeLor.Time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class UTC {

    public static String GetUTCdatetimeAsString(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
