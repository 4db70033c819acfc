/*
 * Logs a span's data and its finish status to Logcat, prefixing each line with the owning
 * transaction's name and the span's operation. LogcatTransaction.startSpan creates it and passes
 * on its own enabled flag.
 */
package app.analytics.logging

import android.util.Log
import app.analytics5.TraceStatus
import app.tracing.TraceSpan

/**
 * Logcat implementation of a trace span.
 */
class LogcatSpan(
    private val transactionName: String,
    private val operation: String,
    private val enabled: Boolean
) : TraceSpan {
    /**
     * Nothing is logged after this; further calls on a finished span still log, since no finished
     * state is kept.
     */
    override fun finish(status: TraceStatus) {
        if (!enabled) return
        Log.d("Solvavio", "[SPAN_FINISH] Transaction: $transactionName - Span: $operation - Status: $status")
    }

    override fun setData(key: String, value: Any) {
        if (!enabled) return
        Log.d("Solvavio", "[SPAN_DATA] Transaction: $transactionName - Span: $operation - $key: $value")
    }
}
