/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import java.util.HashMap;
import java.util.Map;

public class AbstractWebEngage {

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private volatile WebEngageConfig config;
    private volatile String registrationId;
    private volatile Map<String, String> lastPushData;

    AbstractWebEngage() {
    }

    void engage(WebEngageConfig config) {
        this.config = config;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    /** Takes a push payload addressed to the SDK; the stand-in keeps the last one. */
    public void receive(Map<String, String> data) {
        lastPushData = data == null ? null : new HashMap<>(data);
    }
}
