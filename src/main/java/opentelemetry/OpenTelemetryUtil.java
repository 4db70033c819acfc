/*
 * Static helpers that resolve meters and tracers through an OpenTelemetry's provider getters, plus
 * factories for the shared default instance and for propagator-specific ones. DefaultOpenTelemetry
 * forwards its name-based getters here, and each helper calls back to getMeterProvider or
 * getTracerProvider on the object passed in, so results follow whatever provider that object
 * returns.
 */
package opentelemetry;

import telemetry.logs.LoggerProvider;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.TracerBuilder;
import io.opentelemetry.context.propagation.ContextPropagators;

import telemetry.logs.h_2;

import su.b0_2;

public final class OpenTelemetryUtil {
    public static LoggerProvider getLogsBridgeOf(OpenTelemetry $this$logsBridgeOf) {
        // Ignores the given OpenTelemetry and returns what h_2.b() yields, so the result does not
        // depend on the argument.
        LoggerProvider provider = h_2.b();
        return provider;
    }

    public static Meter getMeterOf(OpenTelemetry $this$meterOf, String name) {
        return $this$meterOf.getMeterProvider().get(name);
    }

    /**
     * Unlike getMeterOf, this bypasses the argument's getMeterProvider and calls b0_2.b()
     * directly.
     */
    public static MeterProvider getMeterProviderOf(@SuppressWarnings("unused") OpenTelemetry $this$meterProviderOf) {
        return b0_2.b();
    }

    public static Tracer getTracerOf(OpenTelemetry $this$tracerOf, String name) {
        return $this$tracerOf.getTracerProvider().get(name);
    }

    public static Tracer getTracerOfScope(OpenTelemetry $this$tracerOfScope, String instrumentationName, String instrumentationVersion) {
        return $this$tracerOfScope.getTracerProvider().get(instrumentationName, instrumentationVersion);
    }

    public static MeterBuilder meterBuilderOf(OpenTelemetry $this$meterBuilderOf, String instrumentationName) {
        return $this$meterBuilderOf.getMeterProvider().meterBuilder(instrumentationName);
    }

    public static TracerBuilder tracerBuilderOf(OpenTelemetry $this$tracerBuilderOf, String instrumentationName) {
        return $this$tracerBuilderOf.getTracerProvider().tracerBuilder(instrumentationName);
    }

    /**
     * Returns the instance DefaultOpenTelemetry built in its static initializer, not a new one.
     */
    public static OpenTelemetry getGlobal() {
        OpenTelemetry openTelemetry = DefaultOpenTelemetry.a();
        return openTelemetry;
    }

    public static OpenTelemetry createWith(ContextPropagators propagators) {
        OpenTelemetry openTelemetry = DefaultOpenTelemetry.b(propagators);
        return openTelemetry;
    }
}
