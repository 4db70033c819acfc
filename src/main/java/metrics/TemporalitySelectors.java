package metrics;

import dv.a_2;

/**
 * Each method returns a new stateless lambda that maps an instrument type to a temporality.
 */
public final class TemporalitySelectors {
    /** A selector that returns CUMULATIVE for all instrument types. */
    public static TemporalitySelector cumulativeSelector() {
        // The instrument type is ignored, so every instrument gets the same answer.
        return instrumentType -> a_2.CUMULATIVE;
    }

    /**
     * A selector that returns CUMULATIVE for up-down counters (both sync {@link
     * io.opentelemetry.sdk.metrics.k_2#UP_DOWN_COUNTER} and async {@link
     * io.opentelemetry.sdk.metrics.k_2#OBSERVABLE_UP_DOWN_COUNTER}) and DELTA for all other instruments.
     */
    public static TemporalitySelector upDownCumulativeSelector() {
        return instrumentType -> {
            // Both up-down counter cases fall through to CUMULATIVE, and every other type,
            // including any added later, gets DELTA. A null type throws NullPointerException.
            switch (instrumentType) {
                case UP_DOWN_COUNTER:
                case OBSERVABLE_UP_DOWN_COUNTER:
                    return a_2.CUMULATIVE;
                default:
                    return a_2.DELTA;
            }
        };
    }

    /**
     * A selector that returns CUMULATIVE for up-down counters (both sync {@link
     * io.opentelemetry.sdk.metrics.k_2#UP_DOWN_COUNTER} and async {@link
     * io.opentelemetry.sdk.metrics.k_2#OBSERVABLE_UP_DOWN_COUNTER}) and for observable counters ({@link
     * io.opentelemetry.sdk.metrics.k_2#OBSERVABLE_COUNTER}), and DELTA for all other instruments.
     */
    public static TemporalitySelector upDownAndObservableCumulativeSelector() {
        return instrumentType -> {
            switch (instrumentType) {
                case UP_DOWN_COUNTER:
                case OBSERVABLE_UP_DOWN_COUNTER:
                // Unlike the selector above, observable counters also stay CUMULATIVE here.
                case OBSERVABLE_COUNTER:
                    return a_2.CUMULATIVE;
                default:
                    return a_2.DELTA;
            }
        };
    }
}
