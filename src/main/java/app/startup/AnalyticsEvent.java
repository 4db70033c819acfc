/*
 * Contract for a named event that returns its attributes as a map and can be reset.
 */
package app.startup;

import java.util.Map;

public interface AnalyticsEvent {
    String getEventName();
    Map<String, Object> collect();
    void reset();
}
