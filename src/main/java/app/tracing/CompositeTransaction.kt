/*
 * Forwards every transaction call to each wrapped tracer in list order, so one transaction feeds
 * several tracing backends.
 */
package app.tracing

import app.analytics5.TraceStatus

class CompositeTransaction(private val transactions: List<Tracer>) : Tracer {
    override fun setTag(key: String, value: String) {
        transactions.forEach { it.setTag(key, value) }
    }

    override fun setData(key: String, value: Any) {
        transactions.forEach { it.setData(key, value) }
    }

    override fun setStatus(status: TraceStatus) {
        transactions.forEach { it.setStatus(status) }
    }

    override fun setThrowable(throwable: Throwable) {
        transactions.forEach { it.setThrowable(throwable) }
    }

    /**
     * Starts one span on each tracer and wraps them in a CompositeSpan, so later data and finish
     * calls reach all of them.
     */
    override fun startSpan(operation: String, description: String?): TraceSpan {
        val spans = transactions.map { it.startSpan(operation, description) }
        return CompositeSpan(spans)
    }

    override fun finish(status: TraceStatus) {
        transactions.forEach { it.finish(status) }
    }
}
