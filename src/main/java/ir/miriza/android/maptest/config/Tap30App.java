/*
 * Stores the running Application statically in onCreate so that other code can reach it as a
 * Context. Both getters return null before onCreate.
 */
package ir.miriza.android.maptest.config;

import android.app.Application;
import android.content.Context;

public class Tap30App extends Application {

    private static Tap30App instance;

    public static Tap30App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
