package metrics;

import dv.a_2;

/**
 * It has one abstract method, so a lambda on the instrument type is enough.
 */
@FunctionalInterface
public interface TemporalitySelector {

    /**
     * Returns an {@link a_2} for the provided {@code instrumentType}.
     */
    a_2 getAggregationTemporality(io.opentelemetry.sdk.metrics.k_2 instrumentType);
}
