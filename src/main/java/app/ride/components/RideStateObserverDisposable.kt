/*
 * Removes the ride state observer from its LiveData when the DisposableEffect that added it ends,
 * so it stops receiving states before the owner is destroyed.
 */
package app.ride.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ride.ui3.RideViewModel

class RideStateObserverDisposable(
    private val data: LiveData<RideViewModel.RideViewModelStateModel>,
    private val observer: Observer<RideViewModel.RideViewModelStateModel>,
) : DisposableEffectResult {
    override fun dispose() {
        data.removeObserver(observer)
    }
}
