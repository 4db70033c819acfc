/*
 * Contract with one method that takes an AnalyticsEvent to be recorded.
 */
package app.analytics.api;

import analytics4.AnalyticsEvent;

public interface AnalyticsLogger {
    void log(AnalyticsEvent analyticsEvent);
}
