/*
 * Reads fields out of SpanData: the span and trace ids from its span context, the parent id from
 * the parent span context, and a scope converted from its instrumentation library info.
 */
package app.trace;

import dv.i;

import ev.p_2;

/**
 * Helpers that read values from a {@link SpanData}.
 */
public final class SpanDataUtils {
    public static i instrumentationScope(SpanData data) {
        return p_2.toInstrumentationScopeInfo(data.getInstrumentationLibraryInfo());
    }

    public static String parentSpanId(SpanData data) {
        return data.getParentSpanContext().getSpanId();
    }

    public static String spanId(SpanData data) {
        return data.getSpanContext().getSpanId();
    }

    public static String traceId(SpanData data) {
        return data.getSpanContext().getTraceId();
    }
}
