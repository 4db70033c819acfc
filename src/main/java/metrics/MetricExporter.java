package metrics;

import dv.a_2;

import java.io.Closeable;
import java.io.IOException;

/**
 * An exporter also chooses temporality and default aggregation for each instrument type, so it can
 * be passed where either selector is expected.
 */
public interface MetricExporter extends TemporalitySelector, AggregationSelector, Closeable {

    /** Returns the aggregation temporality to use for the given {@code instrumentType}.*/
    @Override
    a_2 getAggregationTemporality(io.opentelemetry.sdk.metrics.k_2 instrumentType);

    /** Flushes pending work and returns the result of the operation.*/
    zu.g forceFlush();

    /** Shuts down and returns the result of the operation.*/
    zu.g shutdown();

    /** Returns the default {@link io.opentelemetry.sdk.metrics.f} for the {@code instrumentType}.*/
    @Override
    io.opentelemetry.sdk.metrics.f getDefaultAggregation(io.opentelemetry.sdk.metrics.k_2 instrumentType);

    /** Registers the given {@code reader}.*/
    void register(GetBottomSheetTextGuideUseCase reader);

    /**
     * Declared to throw IOException, so callers using try-with-resources must handle it.
     */
    @Override
    void close() throws IOException;

    @Override
    AggregationSelector with(io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation);
}
