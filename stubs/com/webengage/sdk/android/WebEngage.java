/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import android.content.Context;

public final class WebEngage {

    private static final AbstractWebEngage INSTANCE = new AbstractWebEngage();

    private WebEngage() {
    }

    /** The one SDK instance; usable before engage, as with the real SDK. */
    public static AbstractWebEngage get() {
        return INSTANCE;
    }

    public static void engage(Context context, WebEngageConfig config) {
        INSTANCE.engage(config);
    }
}
