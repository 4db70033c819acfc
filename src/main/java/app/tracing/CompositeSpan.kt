/*
 * Forwards each span call to every wrapped span in list order, so several tracers record one span.
 */
package app.tracing

import app.analytics5.TraceStatus

class CompositeSpan(private val spans: List<TraceSpan>) : TraceSpan {
    override fun setData(key: String, value: Any) {
        spans.forEach { span -> span.setData(key, value) }
    }

    override fun finish(status: TraceStatus) {
        spans.forEach { span -> span.finish(status) }
    }
}
