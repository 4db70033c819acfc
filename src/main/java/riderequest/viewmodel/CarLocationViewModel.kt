/*
 * Supplies the map with nearby driver positions and per-category car icon URLs. In onCreate it
 * starts collecting nearby drivers from the data store into LiveData, which is exposed read-only
 * as carLocations. It also builds the icon list once from the current core service. Camera
 * positions passed to updateCameraLocation are kept in a state flow.
 */
package riderequest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.nearby.datastore.NearbyDataStore
import app.state3.CoreServiceProvider
import app.architecture.StatefulViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nearby.api.NearbyDriver

class CarLocationViewModel constructor(
    private val nearbyDataStore: NearbyDataStore,
    private val getCurrentCoreService: CoreServiceProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CarLocationViewModel.State>(State(), coroutineDispatcherProvider) {

    private val cameraLocation = MutableStateFlow<LatLng?>(null)
    /**
     * This is written only by the collector. Outside code reads it through carLocations, which
     * exposes it as read-only LiveData.
     */
    private val carLocationsLiveData = MutableLiveData<List<NearbyDriver>>()
    internal val carLocations: LiveData<List<NearbyDriver>>
        get() = carLocationsLiveData

    fun observeCameraForCars() {
        launch {
            nearbyDataStore.nearbyDrivers().collect {
                // Assigning value rather than posting it follows LiveData's rule that setValue
                // runs on the main thread.
                carLocationsLiveData.value = it
            }
        }
    }

    fun loadServiceIcons() {
        applyState {
            copy(
                iconUrls = getCurrentCoreService.invoke()?.services?.map { (categoryType, serviceCategory) ->
                    ServiceCategoryIcons(
                        categoryType = categoryType,
                        mapCarIconUrl = serviceCategory.mapCarIconUrl,
                        iconUrl = serviceCategory.iconUrl
                    )
                } ?: emptyList()
            )
        }
    }

    fun updateCameraLocation(location: LatLng) {
        cameraLocation.value = location
    }

    /**
     * Icons are read once here and are not rebuilt if the core service changes later.
     */
    override fun onCreate() {
        super.onCreate()
        observeCameraForCars()
        loadServiceIcons()
    }

    companion object {
        const val CameraDebounceDelay = 800L
    }

    data class State(
        val iconUrls: List<ServiceCategoryIcons> = emptyList()
    ) {
        // Map car icon of the first entry for each category type
        val serviceIcons: Map<String, String?> = iconUrls.groupBy { it.categoryType }
            .mapValues { it.value.firstOrNull()?.mapCarIconUrl }
    }

    data class ServiceCategoryIcons(
        val categoryType: String,
        val mapCarIconUrl: String,
        val iconUrl: String
    )
}
