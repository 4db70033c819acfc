/*
 * Wraps one Sentry child span behind TraceSpan. Data goes straight to the span, and finish first
 * converts the TraceStatus into a Sentry status, then closes the span. Instances are created by
 * SentryTransaction.startSpan.
 */
package app.sentry

import app.analytics5.TraceStatus
import app.tracing.TraceSpan
import io.sentry.ISpan
import io.sentry.SpanStatus

/**
 * SentrySpan - Implementation of TraceSpan using Sentry span
 */
class SentrySpan(private val span: ISpan) : TraceSpan {

    override fun setData(key: String, value: Any) {
        span.setData(key, value)
    }

    override fun finish(status: TraceStatus) {
        // The status is set before finish so that it is recorded on the span when the span closes.
        span.status = status.toSentryStatus()
        span.finish()
    }

    /**
     * Each TraceStatus maps to the SpanStatus with the same name. Because the when has no else
     * branch, a new TraceStatus value will not compile until it is added here. SentryTransaction
     * has an identical private copy of this mapping, and the two must be kept in step.
     */
    private fun TraceStatus.toSentryStatus(): SpanStatus {
        return when (this) {
            TraceStatus.UNKNOWN -> SpanStatus.UNKNOWN
            TraceStatus.OK -> SpanStatus.OK
            TraceStatus.CANCELLED -> SpanStatus.CANCELLED
            TraceStatus.UNKNOWN_ERROR -> SpanStatus.UNKNOWN_ERROR
            TraceStatus.INVALID_ARGUMENT -> SpanStatus.INVALID_ARGUMENT
            TraceStatus.DEADLINE_EXCEEDED -> SpanStatus.DEADLINE_EXCEEDED
            TraceStatus.NOT_FOUND -> SpanStatus.NOT_FOUND
            TraceStatus.ALREADY_EXISTS -> SpanStatus.ALREADY_EXISTS
            TraceStatus.PERMISSION_DENIED -> SpanStatus.PERMISSION_DENIED
            TraceStatus.RESOURCE_EXHAUSTED -> SpanStatus.RESOURCE_EXHAUSTED
            TraceStatus.FAILED_PRECONDITION -> SpanStatus.FAILED_PRECONDITION
            TraceStatus.ABORTED -> SpanStatus.ABORTED
            TraceStatus.OUT_OF_RANGE -> SpanStatus.OUT_OF_RANGE
            TraceStatus.UNIMPLEMENTED -> SpanStatus.UNIMPLEMENTED
            TraceStatus.INTERNAL_ERROR -> SpanStatus.INTERNAL_ERROR
            TraceStatus.UNAVAILABLE -> SpanStatus.UNAVAILABLE
            TraceStatus.DATA_LOSS -> SpanStatus.DATA_LOSS
            TraceStatus.UNAUTHENTICATED -> SpanStatus.UNAUTHENTICATED
        }
    }
}
