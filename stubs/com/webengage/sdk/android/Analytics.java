/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Analytics {

    private final Map<String, Map<String, Object>> lastEvents = new LinkedHashMap<>();

    public void track(String eventName) {
        track(eventName, Collections.<String, Object>emptyMap());
    }

    public synchronized void track(String eventName, Map<String, ? extends Object> attributes) {
        lastEvents.put(eventName, attributes == null ? new HashMap<>() : new HashMap<String, Object>(attributes));
    }
}
