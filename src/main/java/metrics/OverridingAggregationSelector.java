/*
 * Returns a fixed value for one instrument type and defers every other type to a fallback
 * selector, with all three held in final fields set at construction. Calling with nests a new
 * override around this one, so the outermost match wins: overriding type A twice returns the later
 * value.
 */
package metrics;

public final class OverridingAggregationSelector implements AggregationSelector {
    public final AggregationSelector fallbackSelector;
    public final io.opentelemetry.sdk.metrics.k_2 instrumentType;
    public final io.opentelemetry.sdk.metrics.f aggregation;

    public OverridingAggregationSelector(
            AggregationSelector fallbackSelector,
            io.opentelemetry.sdk.metrics.k_2 instrumentType,
            io.opentelemetry.sdk.metrics.f aggregation) {
        this.fallbackSelector = fallbackSelector;
        this.instrumentType = instrumentType;
        this.aggregation = aggregation;
    }

    @Override
    public final io.opentelemetry.sdk.metrics.f getDefaultAggregation(io.opentelemetry.sdk.metrics.k_2 instrumentType) {
        // Compares this.instrumentType to the requested type with ==, and on a mismatch asks
        // fallbackSelector instead.
        return AggregationSelectors.overrideDefaultAggregation(
                fallbackSelector, this.instrumentType, aggregation, instrumentType);
    }

    @Override
    public AggregationSelector with(io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation) {
        return AggregationSelectors.withOverride(this, instrumentType, aggregation);
    }
}
