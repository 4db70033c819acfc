/*
 * Routes four request events (create, start, stop and destroy) from public entry points to
 * matching methods marked @MainThread. The listener and the request are passed through unchanged,
 * and start and destroy also pass a result object.
 */
package app.request;

import androidx.annotation.MainThread;

import app.request.f;
import app.request.h_2;
import app.request.s_2;

public final class LifecycleDispatch {
    @MainThread
    public static void onCreateMainThread(h_2.b_2 listener, h_2 request) {
    }

    @MainThread
    public static void onStartMainThread(h_2.b_2 listener, h_2 request, f result) {
    }

    @MainThread
    public static void onStopMainThread(h_2.b_2 listener, h_2 request) {
    }

    @MainThread
    public static void onDestroyMainThread(h_2.b_2 listener, h_2 request, s_2 result) {
    }

    public static void onCreate(h_2.b_2 listener, h_2 request) {
        onCreateMainThread(listener, request);
    }

    public static void onStart(h_2.b_2 listener, h_2 request, f result) {
        onStartMainThread(listener, request, result);
    }

    public static void onStop(h_2.b_2 listener, h_2 request) {
        onStopMainThread(listener, request);
    }

    public static void onDestroy(h_2.b_2 listener, h_2 request, s_2 result) {
        onDestroyMainThread(listener, request, result);
    }
}
