/*
 * Gives the same e_2.c() result for every instrument type by delegating to
 * AggregationSelectors.defaultAggregation, which ignores its argument. Calling with wraps this
 * selector so that one type is overridden and all other types still fall back here.
 */
package metrics;

/**
 * An {@link AggregationSelector} that returns {@code io.opentelemetry.sdk.metrics.e_2.c()} as the
 * default {@link io.opentelemetry.sdk.metrics.f}.
 */
public final class DefaultAggregationSelector implements AggregationSelector {

    @Override
    public final io.opentelemetry.sdk.metrics.f getDefaultAggregation(io.opentelemetry.sdk.metrics.k_2 instrumentType) {
        return AggregationSelectors.defaultAggregation(instrumentType);
    }

    @Override
    public AggregationSelector with(io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation) {
        return AggregationSelectors.withOverride(this, instrumentType, aggregation);
    }
}
