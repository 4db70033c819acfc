package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops every value; used where only upstream side effects matter.
 */
class IgnoringCollector<T : Any> : FlowCollector<T> {
    override suspend fun emit(value: T) {} // Values are ignored; collecting only drives the flow
}
