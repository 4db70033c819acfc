/*
 * Logs the lifecycle of a tracing transaction (data, tags, status changes, throwable and finish)
 * to Logcat under its name, and creates LogcatSpan children. Every method returns early when the
 * flag is false. startSpan still returns a span carrying the same flag, so no part of a disabled
 * trace logs.
 */
package app.analytics.logging

import android.util.Log
import app.analytics5.TraceStatus
import app.tracing.TraceSpan
import app.tracing.Tracer

/**
 * Logcat implementation of a tracing transaction.
 */
class LogcatTransaction(
    private val name: String,
    private val enabled: Boolean
) : Tracer {

    override fun finish(status: TraceStatus) {
        if (!enabled) return
        Log.d("Solvavio", "[TRANSACTION_FINISH] $name - Status: $status")
    }

    override fun setData(key: String, value: Any) {
        if (!enabled) return
        Log.d("Solvavio", "[TRANSACTION_DATA] $name - $key: $value")
    }

    override fun setStatus(status: TraceStatus) {
        if (!enabled) return
        Log.d("Solvavio", "[TRANSACTION_STATUS] $name - $status")
    }

    override fun setTag(key: String, value: String) {
        if (!enabled) return
        Log.d("Solvavio", "[TRANSACTION_TAG] $name - $key: $value")
    }

    override fun setThrowable(throwable: Throwable) {
        if (!enabled) return
        // Only the throwable's message is printed, with no stack trace, so a throwable without a
        // message shows as null.
        Log.d("Solvavio", "[TRANSACTION_THROWABLE] $name - ${throwable.message}")
    }

    override fun startSpan(operation: String, description: String?): TraceSpan {
        if (!enabled) return LogcatSpan(name, operation, enabled)

        Log.d("Solvavio", "[SPAN_START] Transaction: $name - Operation: $operation - Description: $description")
        return LogcatSpan(name, operation, enabled)
    }
}
