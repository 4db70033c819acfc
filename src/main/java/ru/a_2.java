/*
 * Provides a logger that discards everything. logRecordBuilder returns the one shared builder b,
 * whose setters ignore their arguments and return that same builder, and whose emit does nothing.
 * The builder has no fields, so one instance serves every caller, and a chain such as setBody
 * followed by emit leaves no trace.
 */
package ru;

import java.time.Instant;

import java.util.concurrent.TimeUnit;

import io.opentelemetry.context.Context;

public class a_2 implements f {
    /**
     * The shared logger instance that a() returns.
     */
    public static final f a = new a_2();
    public static final e_2 b = new b_2();

    @Override
    public e_2 logRecordBuilder() {
        return b;
    }

    public static f a() {
        return a;
    }

    public static final class b_2 implements e_2 {
        public b_2() {
        }

        @Override
        public e_2 setContext(Context context) {
            return this;
        }

        @Override
        public e_2 setTimestamp(Instant instant) {
            return this;
        }

        @Override
        public e_2 setTimestamp(long timestamp, TimeUnit unit) {
            return this;
        }

        @Override
        public e_2 setObservedTimestamp(Instant instant) {
            return this;
        }

        @Override
        public e_2 setObservedTimestamp(long timestamp, TimeUnit unit) {
            return this;
        }

        @Override
        public e_2 setSeverity(io.opentelemetry.api.logs.Severity severity) {
            return this;
        }

        @Override
        public e_2 setSeverityText(String severityText) {
            return this;
        }

        @Override
        public e_2 setBody(String body) {
            return this;
        }

        @Override
        public <T> e_2 setAttribute(io.opentelemetry.api.common.AttributeKey<T> key, T value) {
            return this;
        }

        @Override
        public e_2 setAllAttributes(io.opentelemetry.api.common.Attributes attributes) {
            // Goes through d_2.a, which calls setAttribute once per entry when attributes are
            // non-empty; each of those calls returns this, so the result is still this builder.
            return d_2.a(this, attributes);
        }

        @Override
        public void emit() {
        }
    }
}
