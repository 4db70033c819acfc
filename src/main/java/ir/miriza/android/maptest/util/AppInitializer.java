package ir.miriza.android.maptest.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** App-wide helpers of the old app. */
public class AppInitializer {

    /** The date and time of a transaction, as yyyy/MM/dd HH:mm. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date);
    }

    /** The time of day, as HH:mm. */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }
}
