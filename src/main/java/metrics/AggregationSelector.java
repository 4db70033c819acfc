/*
 * Maps an instrument type to a default value, and with returns a selector overriding one type.
 */
package metrics;

public interface AggregationSelector {

    io.opentelemetry.sdk.metrics.f getDefaultAggregation(io.opentelemetry.sdk.metrics.k_2 instrumentType);

    AggregationSelector with(io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation);
}
