/*
 * Throws away every value, for flows collected only for their side effects.
 */
package app.finding.ui

import kotlinx.coroutines.flow.FlowCollector

internal class NoOpCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = Unit
}
