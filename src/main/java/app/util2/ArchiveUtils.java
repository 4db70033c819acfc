/*
 * Shared archive constants, plus a helper that turns calendar date parts into epoch milliseconds
 * in the default time zone.
 */
package app.util2;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class ArchiveUtils {
    public static final int DEFAULT_COMPRESSION = -1;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final int getDEFAULT_COMPRESSION() {
        return DEFAULT_COMPRESSION;
    }

    public static final byte[] getEMPTY_BYTE_ARRAY() {
        return EMPTY_BYTE_ARRAY;
    }

    /**
     * The month is 1-based and shifted down to Calendar's 0-based field, so month 1 becomes field
     * value 0. The same parts give different instants on hosts with different default zones.
     */
    public static final long datePartsToEpochMillis(int year, int month, int day, int hour, int minute, int second) {
        Calendar gregorianCalendar = new GregorianCalendar();
        // A new calendar starts at the current time, and the six-field set leaves milliseconds
        // untouched. Zeroing them first keeps the result on a whole second.
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        gregorianCalendar.set(year, month - 1, day, hour, minute, second);
        return gregorianCalendar.getTime().getTime();
    }

}
