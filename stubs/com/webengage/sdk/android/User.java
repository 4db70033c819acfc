/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public class User {

    private String userId;
    private boolean devicePushOptIn;
    private final Map<String, String> attributes = new HashMap<>();

    public synchronized void login(String userId) {
        this.userId = userId;
    }

    public synchronized void logout() {
        userId = null;
        attributes.clear();
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setDevicePushOptIn(boolean optIn) {
        devicePushOptIn = optIn;
    }
}
