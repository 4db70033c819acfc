/*
 * Runs the dismiss callback on each navigate-to-contract event, ignoring the value.
 */
package directdebit.ui2

import kotlinx.coroutines.flow.FlowCollector

class NavigateToContractCollector(private val onDismiss: () -> Unit) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onDismiss()
    }
}
