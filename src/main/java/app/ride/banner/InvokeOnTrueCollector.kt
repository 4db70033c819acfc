/*
 * Calls onTrue for every emitted value; the value itself is never checked.
 */
package app.ride.banner

import kotlinx.coroutines.flow.FlowCollector

internal class InvokeOnTrueCollector(private val onTrue: () -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onTrue()
    }
}
