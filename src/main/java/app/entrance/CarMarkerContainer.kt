/*
 * Shows animated car markers for nearby drivers on the map while the fragment is started, but only
 * when the battery check passes. On start it observes the view model. Icon state loads bitmaps
 * into carIcons, keyed by category type. Each car list goes through the differ, which creates and
 * removes markers through the map controller. Visibility follows zoom and screen state, re-checked
 * on map moves (capable devices only) and on each carLocationsFlow emission. On stop, collection
 * is cancelled and every marker is detached and forgotten, so the next start rebuilds them.
 */
package app.entrance

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.map.animation.AnimatedMarker
import app.map.animation.ListDiffer
import riderequest.viewmodel.CarLocationViewModel
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import app.view.util.ensureBattery
import calendar.MapConstants as MapDimens
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.map5.MapStateManagerViewModel
import nearby.api.NearbyDriver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ride.request.ScreenState

internal class CarMarkerContainer(
    private val fragment: Fragment,
    private val carLocationsFlow: StateFlow<ScreenState?>? = null,
) : LifecycleObserver {

    /**
     * Filled asynchronously by preloadCarIcons; categories sharing one map icon URL share the same
     * bitmap.
     */
    private val carIcons = mutableMapOf<String, Bitmap>()
    private val carViewModel by fragment.viewModel<CarLocationViewModel>()
    private val mapViewModel by fragment.activityViewModel<MapStateManagerViewModel>()
    /**
     * Keyed by the driver object, so lookup relies on NearbyDriver equality, while the differ
     * matches cars by id alone.
     */
    private val carMarkers = mutableMapOf<NearbyDriver, AnimatedMarker>()
    private val carDiffer =
        ListDiffer<NearbyDriver>(10) { old, new -> old.id == new.id }
    /**
     * Holds URLs whose bitmap request is pending or has succeeded, so repeated icon states don't
     * restart downloads.
     */
    private val loadingIconUrls = mutableSetOf<String>()
    private var carLocationsJob: Job? = null
    /**
     * Computed once, on first use. If reading the core count or memory throws, that check counts
     * as passed. For example, 8 cores and 3 GiB gives false.
     */
    private val deviceCapable by lazy {
        val hasEnoughCore = runCatching {
            Runtime.getRuntime().availableProcessors() >= 2
        }.getOrElse { true }
        val hasEnoughRam = runCatching {
            // total device memory must reach 4 GiB
            val activityManager =
                fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
            // 4 * 1024 * 1024 is an Int that fits, and the final multiply by 1024L widens to Long,
            // giving 4294967296 without overflow.
            memoryInfo.totalMem >= 4 * 1024 * 1024 * 1024L
        }.getOrElse { true }
        fragment.requireContext().ensureBattery() && hasEnoughCore && hasEnoughRam
    }

    /**
     * Both URLs go into Glide's cache, but only the map icon is also decoded as a bitmap sized for
     * markers.
     */
    private fun preloadCarIcons(state: CarLocationViewModel.State) {
        state.iconUrls.forEach {
            Glide.with(fragment.requireContext()).load(it.mapCarIconUrl).preload()
            Glide.with(fragment.requireContext()).load(it.iconUrl).preload()
        }
        // Grouping by map icon URL lets one bitmap request serve every category with that URL, as
        // onResourceReady assigns it to each of them.
        for ((mapCarIconUrl, serviceCategoryIcons) in state.iconUrls.groupBy { it.mapCarIconUrl }) {
            // Each URL is requested as a bitmap at most once for this container's life, unless its
            // load fails and removes it from loadingIconUrls.
            if (mapCarIconUrl !in loadingIconUrls) {
                loadingIconUrls += mapCarIconUrl
                Glide.with(fragment.requireContext())
                    .asBitmap()
                    .load(mapCarIconUrl)
                    .override(MapDimens.carsSize, MapDimens.carsSize)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Dropping the URL lets a later icon state retry the download.
                            loadingIconUrls -= mapCarIconUrl
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            serviceCategoryIcons.forEach {
                                carIcons[it.categoryType] = resource
                            }
                        }
                    })
            }
        }
    }

    private fun onCarsUpdated(list: List<NearbyDriver>) {
        setCars(list)
    }

    private fun onMapMoved(source: ApiUsageSource) {
        updateMarkerVisibility()
    }

    /**
     * Returns false without creating a marker when no bitmap has loaded yet for the car's
     * category. A new marker starts visible or hidden according to the current zoom and screen
     * state.
     */
    private fun addCarMarker(map: MapController2, car: NearbyDriver): Boolean {
        val icon = carIcons[car.serviceCategoryType] ?: return false
        val marker = AnimatedMarker(
            map,
            icon,
            LatLng(car.location.latitude.toDouble(), car.location.longitude.toDouble()),
            car.location.bearing,
            shouldShowMarkers(),
            "carIcon-${icon}",
            isDeviceCapable()
        )
        carMarkers[car] = marker
        return true
    }

    private fun removeCarMarkers(map: MapController2, removedList: List<NearbyDriver>) {
        removedList.forEach {
            // Cars without a marker are skipped by the null-safe call.
            carMarkers[it]?.detach(map)
            carMarkers.remove(it)
        }
    }

    private fun detachCarMarkers(list: List<Pair<NearbyDriver, AnimatedMarker>>, map: MapController2) {
        list.forEach { it.second.detach(map) }
    }

    /**
     * Runs on every start and returns before observing anything when the battery check fails. The
     * observers are tied to the fragment's view lifecycle, so the fragment needs an attached
     * context and a view here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        if (!fragment.requireContext().ensureBattery()) return
        carViewModel.observe(fragment.viewLifecycleOwner) {
            preloadCarIcons(it)
        }
        carViewModel.carLocations.observe(fragment.viewLifecycleOwner) {
            onCarsUpdated(it)
        }
        // On other devices, visibility changes come only from carLocationsFlow emissions and from
        // markers created later.
        if (isDeviceCapable()) {
            mapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner) {
                onMapMoved(it)
            }
        }
        // Cancelling the previous collector keeps repeated starts from stacking collectors.
        carLocationsJob?.cancel()
        carLocationsJob = fragment.lifecycleScope.launch {
            // With a null flow the job finishes at once and nothing is collected.
            carLocationsFlow?.collectLatest { updateMarkerVisibility() }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        carLocationsJob?.cancel()
        carLocationsJob = null
        // The snapshot lets the detach block see the markers present at stop, even though
        // carMarkers is cleared right after.
        val markers = carMarkers.toList()
        mapViewModel.forceApplyOnMap {
            detachCarMarkers(markers, this)
        }
        carMarkers.clear()
    }

    private fun ignoreCars(it: List<NearbyDriver>) {
    }

    /**
     * The differ compares this list with the previous one by id and routes each car to one of the
     * callbacks. Only the add and remove callbacks touch the map.
     */
    private fun applyCarsToMap(list: List<NearbyDriver>, map: MapController2) {
        carDiffer.updateWith(
            list,
            { ignoreCars(it) },
            { addCarMarker(map, it) },
            { removeCarMarkers(map, it) }
        )
    }

    private fun setCars(list: List<NearbyDriver>) {
        mapViewModel.applyOnMap { applyCarsToMap(list, this) }
    }

    /**
     * Only markers whose visibility differs from the shared rule are changed, working over a copy
     * of the entries.
     */
    fun updateMarkerVisibility() {
        carMarkers.toList().forEach {
            val shouldShow = shouldShowMarkers()
            if (it.second.isVisible() != shouldShow) {
                it.second.setVisibility(shouldShow)
            }
        }
    }

    /**
     * Zoom 14.5 hides markers in any state, while zoom 15 in origin state shows them.
     */
    private fun shouldShowMarkers() = isZoomedIn() && isOriginState()

    private fun isZoomedIn() =
        mapViewModel.currentPosition().zoom >= 15f

    /**
     * A missing flow or null state counts as origin, leaving zoom as the only condition.
     */
    private fun isOriginState() = carLocationsFlow?.value?.isOrigin() ?: true

    private fun isDeviceCapable() = deviceCapable
}
