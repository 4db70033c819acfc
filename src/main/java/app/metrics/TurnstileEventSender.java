/*
 * Collects metric entries, sends Mapbox turnstile events and holds one metric observer, which
 * removeObserver clears.
 */
package app.metrics;

import com.mapbox.common.TurnstileEvent;

public interface TurnstileEventSender {
    void addEvent(MetricEntry entry);

    void sendTurnstileEvent(TurnstileEvent turnstileEvent);

    void setMetricsObserver(MetricObserver metricsObserver);

    void removeObserver();
}
