/*
 * Compose effect result that detaches a LiveData observer on disposal, ending the subscription
 * observeAsLiveData started.
 */
package app.ridepreview.analytics

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserverDisposable<T>(private val liveData: LiveData<T>, private val observer: Observer<T>) :
  DisposableEffectResult {
  override fun dispose() {
    liveData.removeObserver(observer)
  }
}
