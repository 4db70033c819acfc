package app.metrics;

/**
 * Listener for notifying when any metric is updated.
 */
public interface MetricObserver {
    /**
     * Receives the metric key and its new value, both as strings.
     */
    void onMetricUpdated(String key, String value);
}
