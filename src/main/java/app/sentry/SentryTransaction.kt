/*
 * Wraps one Sentry transaction behind Tracer. It passes tags, data, the throwable and the status
 * to the transaction, and creates child spans wrapped in SentrySpan. Objects of this class are
 * returned by SentryBridge.startTransaction. Spans started here should be finished before the
 * transaction itself is finished.
 */
package app.sentry

import app.analytics5.TraceStatus
import app.tracing.TraceSpan
import app.tracing.Tracer
import io.sentry.ITransaction
import io.sentry.SpanStatus

/**
 * SentryTransaction - Implementation of Tracer using Sentry transaction
 */
class SentryTransaction(private val transaction: ITransaction) : Tracer {

    override fun setStatus(status: TraceStatus) {
        // This status only holds until finish is called, because finish overwrites it. For
        // example, setStatus(ABORTED) followed by finish(OK) sends OK.
        transaction.status = status.toSentryStatus()
    }

    override fun setTag(key: String, value: String) {
        transaction.setTag(key, value)
    }

    override fun setData(key: String, value: Any) {
        transaction.setData(key, value)
    }

    override fun startSpan(operation: String, description: String?): TraceSpan {
        // The description may be null. The child span is attached to this transaction.
        val span = transaction.startChild(operation, description)
        return SentrySpan(span)
    }

    override fun setThrowable(throwable: Throwable) {
        // The throwable links the transaction to the error it hit.
        transaction.throwable = throwable
    }

    override fun finish(status: TraceStatus) {
        transaction.status = status.toSentryStatus()
        transaction.finish()
    }

    /**
     * This is a one-to-one mapping to the SpanStatus with the same name. It matches the private
     * copy in SentrySpan, and both must change together.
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
