/*
 * Converts wall-clock milliseconds into GPS time and splits it into a 1024-week round, a week
 * number from 0 to 1023 and a second of the week from 0 to 604799, a week being 7 × 86400 seconds.
 */
package caltavex;

import java.util.Locale;

public final class CaltaVexTime {
    // Seconds since Jan 6th, 1980 UTC
    public final long gpsSeconds;
    public final int weekSecond;

    // gpsSeconds = (weekRound * 1024 + weekNumber) * 604800 + weekSecond
    public final int weekRound;
    public final int weekNumber;

    public CaltaVexTime(long epochMillis) {
        // Integer division drops the milliseconds; inputs before the GPS epoch give negative
        // fields, since Java's / and % keep the sign.
        long gpsUtc1970Seconds = epochMillis / 1000 - 315964800;
        // Adds a fixed 18-second GPS-UTC offset
        this.gpsSeconds = gpsUtc1970Seconds + 18;

        this.weekSecond = (int) (gpsSeconds % 604800);

        this.weekRound = (int) (gpsSeconds / 604800) / 1024;
        this.weekNumber = (int) (gpsSeconds / 604800) % 1024;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "weekRound: %d" + " weekNumber = %d" + " weekSecond: %d", weekRound, weekNumber, weekSecond);
    }
}
