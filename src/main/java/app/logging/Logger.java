package app.logging;

import android.util.Log;

/** Formatted debug logging of the old app. */
public final class Logger {

    private static final String TAG = "Tap30";

    public static void debug(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
