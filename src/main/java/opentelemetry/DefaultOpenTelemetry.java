/*
 * Implements OpenTelemetry by holding only a set of context propagators; meter and tracer
 * providers come from static calls, not instance state. The name-based getters delegate to
 * OpenTelemetryUtil, which calls back into this object's getMeterProvider or getTracerProvider, so
 * overriding those changes every meter and tracer lookup. One shared instance is built in the
 * static initializer and returned by a(), while b(...) creates a new one on each call.
 */
package opentelemetry;

import telemetry.logs.LoggerProvider;
import io.opentelemetry.api.metrics.Meter;
import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.TracerBuilder;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.context.propagation.ContextPropagators;

import su.b0_2;

import tu.c0_2;

import wu.a_2;

public final class DefaultOpenTelemetry implements OpenTelemetry {
    /**
     * Shared instance, assigned once in the static initializer below and returned by a().
     */
    public static final OpenTelemetry b;
    public final ContextPropagators propagators;

    @Override
    public ContextPropagators getPropagators() {
        return this.propagators;
    }

    @Override
    public LoggerProvider getLogsBridge() {
        return OpenTelemetryUtil.getLogsBridgeOf(this);
    }

    @Override
    public Meter getMeter(String name) {
        return OpenTelemetryUtil.getMeterOf(this, name);
    }

    @Override
    public MeterProvider getMeterProvider() {
        return b0_2.b();
    }

    @Override
    public MeterBuilder meterBuilder(String name) {
        return OpenTelemetryUtil.meterBuilderOf(this, name);
    }

    @Override
    public Tracer getTracer(String name) {
        return OpenTelemetryUtil.getTracerOf(this, name);
    }

    @Override
    public Tracer getTracer(String instrumentationName, String instrumentationVersion) {
        return OpenTelemetryUtil.getTracerOfScope(this, instrumentationName, instrumentationVersion);
    }

    @Override
    public TracerProvider getTracerProvider() {
        return c0_2.b();
    }

    @Override
    public TracerBuilder tracerBuilder(String instrumentationName) {
        return OpenTelemetryUtil.tracerBuilderOf(this, instrumentationName);
    }

    @Override
    public String toString() {
        return "DefaultOpenTelemetry{propagators=" + this.propagators + "}";
    }

    public static OpenTelemetry a() {
        return b;
    }

    /**
     * Unlike a(), this builds a new instance on each call around the given propagators.
     */
    public static OpenTelemetry b(ContextPropagators propagators) {
        return new DefaultOpenTelemetry(propagators);
    }

    public DefaultOpenTelemetry(ContextPropagators propagators1) {
        this.propagators = propagators1;
    }

    static {
        // Runs once when the class is initialized, so b is set before a() can return it.
        OpenTelemetry instance = new DefaultOpenTelemetry(a_2.b());
        b = instance;
    }
}
