package c.a;

import android.util.Log;

/** The old app's log calls: a logs at debug level, c at warning level. */
public final class a_2 {

    private static final String TAG = "Tap30";

    private static String text(String message, Object... args) {
        return args.length == 0 ? message : String.format(message, args);
    }

    public static void a(String message, Object... args) {
        Log.d(TAG, text(message, args));
    }

    public static void c(String message, Object... args) {
        Log.w(TAG, text(message, args));
    }
}
