package metrics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class MetricExporters {

    /** Shuts down {@link MetricExporter} and waits up to 10 seconds for the returned {@link zu.g} to complete.*/
    public static void shutdownAndWait(MetricExporter exporter) throws IOException {
        // Shutdown may finish asynchronously, so this call blocks on the returned result.
        zu.g completableResultCode = exporter.shutdown();
        // Waits at most 10 seconds, and the value returned by join is discarded.
        completableResultCode.join(10L, TimeUnit.SECONDS);
    }

    /** Always returns {@code io.opentelemetry.sdk.metrics.e_2.c()}.*/
    public static io.opentelemetry.sdk.metrics.f defaultAggregation(MetricExporter exporter, io.opentelemetry.sdk.metrics.k_2 instrumentType) {
        return io.opentelemetry.sdk.metrics.e_2.c();
    }

    /** Returns {@link AggregationSelectors#withOverride(AggregationSelector, io.opentelemetry.sdk.metrics.k_2,
     * io.opentelemetry.sdk.metrics.f)}.*/
    public static AggregationSelector withAggregation(MetricExporter exporter, io.opentelemetry.sdk.metrics.k_2 instrumentType, io.opentelemetry.sdk.metrics.f aggregation) {
        // The exporter itself serves as the fallback for other instrument types.
        return AggregationSelectors.withOverride(exporter, instrumentType, aggregation);
    }
}
