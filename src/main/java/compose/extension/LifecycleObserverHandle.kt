/*
 * Undoes an addObserver call when a DisposableEffect ends, so the observer stops receiving events
 * from that lifecycle.
 */
package compose.extension

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverHandle(val lifecycle: Lifecycle, val observer: LifecycleEventObserver) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
