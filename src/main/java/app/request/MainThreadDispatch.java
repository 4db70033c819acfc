/*
 * Holds four @MainThread static hooks, one for each RequestLifecycleObserver step (start,
 * complete, dispose and assert active), and each takes the observer as its argument.
 */
package app.request;

import androidx.annotation.MainThread;

public final class MainThreadDispatch {
    @MainThread
    public static void onStartMainThread(RequestLifecycleObserver asserts) {
    }

    @MainThread
    public static void onCompleteMainThread(RequestLifecycleObserver asserts) {
    }

    @MainThread
    public static void onDisposeMainThread(RequestLifecycleObserver asserts) {
    }

    @MainThread
    public static void onAssertActiveMainThread(RequestLifecycleObserver asserts) {
    }
}
