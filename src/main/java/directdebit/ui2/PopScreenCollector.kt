/*
 * Runs the dismiss callback on each pop-screen event it collects.
 */
package directdebit.ui2

import kotlinx.coroutines.flow.FlowCollector

class PopScreenCollector(private val onDismiss: () -> Unit) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onDismiss()
    }
}
