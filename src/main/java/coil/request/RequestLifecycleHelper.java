/*
 * Static counterparts of the four RequestLifecycle operations, taking the lifecycle explicitly.
 * Each is marked for main-thread use.
 */
package coil.request;

import androidx.annotation.MainThread;

// Default request lifecycle callbacks do nothing.
public final class RequestLifecycleHelper {
    @MainThread
    public static void complete(RequestLifecycle lifecycle) {
    }

    @MainThread
    public static void assertActive(RequestLifecycle lifecycle) {
    }

    @MainThread
    public static void start(RequestLifecycle lifecycle) {
    }

    @MainThread
    public static void dispose(RequestLifecycle lifecycle) {
    }
}
