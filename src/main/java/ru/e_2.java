/*
 * Defines a fluent log record builder in which each setter returns a builder so calls can chain,
 * and emit ends the chain without a result. Timestamps are accepted either as an Instant or as a
 * count plus a TimeUnit.
 */
package ru;

import java.time.Instant;

import java.util.concurrent.TimeUnit;

import io.opentelemetry.context.Context;

public interface e_2 {
    void emit();

    e_2 setAllAttributes(io.opentelemetry.api.common.Attributes attributes);

    <T> e_2 setAttribute(io.opentelemetry.api.common.AttributeKey<T> key, T value);

    e_2 setBody(String body);

    e_2 setContext(Context context);

    e_2 setObservedTimestamp(long timestamp, TimeUnit unit);

    e_2 setObservedTimestamp(Instant instant);

    e_2 setSeverity(io.opentelemetry.api.logs.Severity severity);

    e_2 setSeverityText(String severityText);

    e_2 setTimestamp(long timestamp, TimeUnit unit);

    e_2 setTimestamp(Instant instant);
}
