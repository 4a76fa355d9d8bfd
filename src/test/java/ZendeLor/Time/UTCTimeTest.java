/*
 * Checks each clock source against a Calendar read at the start, and checks NTP_UTC_Time against a
 * chronyd server run locally, including that a failed request keeps the last time and leaves no
 * socket open.
 */
package ZendeLor.Time;

import ZendeLor.Navigation.anData;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UTCTimeTest {

    static double seconds(double h, double min, double s) {
        return h * 3600 + min * 60 + s;
    }

    static void assertNow(Calendar now, double h, double min, double s) {
        double expected = seconds(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        // Times are compared in seconds since midnight, with 2 s allowed for the time between the
        // reads.
        assertEquals(expected, seconds(h, min, s), 2);
    }

    @Test
    public void currentUTCAndAnDataClocks() {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        currentUTC clock = new currentUTC();
        assertNow(utc, clock.getHour(), clock.getMinute(), clock.getSecond());
        assertEquals(utc.get(Calendar.MONTH) + 1, clock.getMonth(), 0);
        assertEquals(clock.getHour() + clock.getMinute() / 60 + clock.getSecond() / 3600, clock.getUTC(), 1e-12);

        new anData();
        assertNow(utc, anData.h, anData.min, anData.s);
        assertEquals(utc.get(Calendar.YEAR), anData.year, 0);
        assertEquals(utc.get(Calendar.DATE), anData.day, 0);
        // The fields are set to -1 first, so the check proves that NowUTC_TOTEST overwrote them.
        anData.h = anData.min = anData.s = -1;
        anData.NowUTC_TOTEST();
        assertNow(utc, anData.h, anData.min, anData.s);

        Calendar local = Calendar.getInstance();
        new anData().Now();
        // Now is compared with a Calendar in the default zone, not UTC.
        assertNow(local, anData.h, anData.min, anData.s);
        anData.month = 0;
        new anData().Today();
        assertEquals(local.get(Calendar.MONTH) + 1, anData.month, 0);
    }

    @Test
    public void ntpTimeFromALocalServer() throws Exception {
        File dir = Files.createTempDirectory("chrony").toFile();
        File conf = new File(dir, "chrony.conf");
        // local stratum 8 lets chronyd serve its own clock with no upstream source; it listens on
        // loopback port 123, cmdport 0 turns off its command port, and its pid and drift files
        // stay in the temporary directory.
        Files.write(conf.toPath(), ("local stratum 8\nallow 127.0.0.1\nbindaddress 127.0.0.1\nport 123\ncmdport 0\n"
                + "pidfile " + dir + "/chronyd.pid\ndriftfile " + dir + "/drift\n").getBytes());
        // -d keeps it in the foreground, and -x stops it from adjusting the system clock.
        Process chronyd = new ProcessBuilder("/usr/sbin/chronyd", "-d", "-x", "-f", conf.getPath()).inheritIO().start();
        NTP_UTC_Time ntp = new NTP_UTC_Time();
        try {
            boolean answered = false;
            // Up to 40 tries of a 500 ms request, each followed by a 250 ms pause, give the server
            // time to start.
            for (int k = 0; k < 40 && !answered; k++) {
                answered = ntp.requestTime("localhost", 500);
                if (!answered) Thread.sleep(250);
            }
            assertTrue("no answer from chronyd", answered);
            assertEquals(System.currentTimeMillis(), ntp.getNtpTime(), 2000);
        } finally {
            chronyd.destroy();
            chronyd.waitFor();
        }
        long last = ntp.getNtpTime();
        // Open descriptors are counted through /proc/self/fd before a request that now has no
        // server, so a socket left open would raise the count.
        int open = new File("/proc/self/fd").list().length;
        assertFalse(ntp.requestTime("localhost", 500));
        assertEquals(last, ntp.getNtpTime());
        assertEquals("sockets left open", open, new File("/proc/self/fd").list().length);
    }
}
