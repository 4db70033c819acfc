/*
 * Read-only view of one log entry built from OpenTelemetry types. It holds two timestamps in epoch
 * nanoseconds, a span context, a severity and its text, a Body2 message, attributes with a total
 * count, a resource and an instrumentation scope.
 */
package logging;

import io.opentelemetry.api.common.Attributes;

import io.opentelemetry.api.logs.Severity;

import io.opentelemetry.sdk.resources.Resource;

import io.opentelemetry.api.trace.SpanContext;

import io.opentelemetry.sdk.common.InstrumentationScopeInfo;

public interface LogRecord {

  long getTimestampEpochNanos();

  long getObservedTimestampEpochNanos();

  SpanContext getSpanContext();

  Severity getSeverity();

  String getSeverityText();

  Body2 getBody();

  int getTotalAttributeCount();

  Attributes getAttributes();

  Resource getResource();

  InstrumentationScopeInfo getInstrumentationScopeInfo();
}
