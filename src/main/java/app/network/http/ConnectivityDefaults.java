package app.network.http;

import coil3.network.ConnectivityChecker;

/**
 * Fallback connectivity state.
 */
public final class ConnectivityDefaults {
    static {
        ConnectivityChecker.Companion companion = ConnectivityChecker.Companion;
    }

    /**
     * Always reports the online state.
     */
    public static boolean isAlwaysOnline() {
        // This is always true, so callers never skip network work for being offline.
        return true;
    }
}
