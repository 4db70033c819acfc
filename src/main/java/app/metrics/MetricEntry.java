/*
 * A named metric that writes itself to JSON through a supplied Gson.
 */
package app.metrics;

import com.google.gson.Gson;

public interface MetricEntry {

    String getMetricName();

    String toJson(Gson gson);
}
