/*
 * Collects a flow only while the owner is at least STARTED. Collection is cancelled on stop and
 * restarted from the beginning on each start, and lifecycleScope ends it on destroy.
 */
package app.datetime.format

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.collectFlowOnStarted(
        flow: Flow<T>,
        collector: FlowCollector<T>
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect(collector) }
    }
}
