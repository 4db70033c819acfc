/*
 * Handles a flow failure by printing its stack trace.
 */
package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector

internal class CollectErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        cause.printStackTrace()
    }
}
