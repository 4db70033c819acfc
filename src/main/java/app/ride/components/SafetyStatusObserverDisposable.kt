/*
 * Removes the safety status observer when its DisposableEffect ends; the LiveData is held with a
 * star type.
 */
package app.ride.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class SafetyStatusObserverDisposable(
    private val status: LiveData<*>,
    private val observer: Observer<Any>,
) : DisposableEffectResult {
    override fun dispose() {
        status.removeObserver(observer)
    }
}
