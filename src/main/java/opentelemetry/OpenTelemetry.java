package opentelemetry;

import telemetry.logs.LoggerProvider;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.TracerBuilder;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.context.propagation.ContextPropagators;

/**
 * Interface to create telemetry.
 */
public interface OpenTelemetry {
    /**
     * Returns the configured {@link ContextPropagators}.
     */
    ContextPropagators getPropagators();

    LoggerProvider getLogsBridge();

    /**
     * Returns a {@link Meter} for {@code instrumentationName}.
     *
     * @param instrumentationName A name identifying the instrumentation scope, such as the
     *                            instrumentation library, package, or fully qualified class name.
     * @return a meter.
     */
    Meter getMeter(String instrumentationName);

    /**
     * Returns a builder used to construct {@link Meter} instances.
     *
     * @param instrumentationName A name identifying the instrumentation scope, such as the
     *                            instrumentation library, package, or fully qualified class name.
     * @return a meter builder.
     */
    MeterBuilder meterBuilder(String instrumentationName);

    /**
     * Returns the configured {@link MeterProvider}.
     */
    MeterProvider getMeterProvider();

    Tracer getTracer(String instrumentationName);

    Tracer getTracer(String instrumentationName, String instrumentationVersion);

    TracerProvider getTracerProvider();

    TracerBuilder tracerBuilder(String instrumentationName);
}
