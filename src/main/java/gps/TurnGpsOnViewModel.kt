/*
 * Asks LocationProvider2 for the location settings status and publishes the result through
 * locationSettingsStatusUpdate for observers.
 */
package gps

import androidx.lifecycle.MutableLiveData
import app.architecture.DefaultViewModel
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location4.LocationProvider2

class TurnGpsOnViewModel(
    private val userLocationDataStore: LocationProvider2
) : DefaultViewModel() {

    internal val locationSettingsStatusUpdate = MutableLiveData<Status>()

    fun getLocationSettingsStatusUpdate() = launch {
        kotlin.runCatching {
            // Only the provider call runs on the IO dispatcher; the LiveData is assigned after
            // withContext returns, back on the launching coroutine's dispatcher.
            withContext(ioDispatcher()) {
                userLocationDataStore.getLocationSettingsResultStatus()
            }
        }.onSuccess { status ->
            locationSettingsStatusUpdate.value = status
        }.onFailure {
            // Failures are only printed, so observers keep whatever status was last posted.
            it.printStackTrace()
        }
    }
}
