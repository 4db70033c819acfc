/*
 * Metric entry that, besides its name and Gson JSON form, can convert itself into a Mapbox Value.
 */
package app.metrics2;

import app.metrics.MetricEntry;

import com.google.gson.Gson;
import com.mapbox.bindgen.Value;

public interface MetricConvertible extends MetricEntry {
    @Override
    String getMetricName();

    @Override
    String toJson(Gson gson);

    Value toValue();
}
