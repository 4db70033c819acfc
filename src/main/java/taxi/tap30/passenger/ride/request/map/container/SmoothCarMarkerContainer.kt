/*
 * Shows nearby cars as moving markers on the home map, following the fragment's start and stop. On
 * start, if the battery check passes, it subscribes to the car view model. Icon lists are
 * preloaded with Glide, and each distinct map icon is fetched once as a bitmap and stored under
 * every category type that uses it. Car location lists go through carDiffer, which updates,
 * creates or removes SmoothCarMarker entries in carMarkers. A car gets a marker only once its
 * category bitmap has arrived, and on stop every marker is detached and the car state is cleared.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng

import mapconfig.MapConfig

import nearby.repository.NearbyDriver

import nearbycars.CarViewModel

import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

import taxi.tap30.passenger.feature.home.map.HomeMapState

import carmarker.MarkerDiffer
import carmarker.SmoothCarMarker

import device.MapOverlayItem

/**
 * Used for showing nearby cars on the map
 *
 * @property fragment to bind to
 */
class SmoothCarMarkerContainer(private val fragment: Fragment) : LifecycleObserver {
    /**
     * Keyed by service category type and filled only when a Glide load succeeds; addItem reads it
     * to decide whether a car can get a marker yet.
     */
    private var bitmapCache = mutableMapOf<String, Bitmap>()
    /**
     * carViewModel is scoped to the fragment, while homeMapViewModel comes from the activity. Both
     * are resolved on first use, so the fragment must be attached by then.
     */
    private val carViewModel: CarViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragment.getViewModel<CarViewModel>()
    }
    private val homeMapViewModel: HomeMapState by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getActivityViewModel<HomeMapState>()
    }

    private val cars = mutableListOf<NearbyDriver>()
    /**
     * Lookups here use NearbyDriver equality, while carDiffer matches cars only by id.
     */
    private val carMarkers = mutableMapOf<NearbyDriver, SmoothCarMarker>()
    /**
     * Two drivers with the same id count as one car, so a moved car arrives in updatedItems rather
     * than being disposed and re-added.
     */
    private val carDiffer = MarkerDiffer<NearbyDriver>(boundingOffset = 10) { old, new ->
        old.id == new.id
    }

    /**
     * Stops later emissions from issuing the same bitmap request again. The entry is removed on
     * failure so the next emission retries.
     */
    private val requestedIconUrls = mutableSetOf<String>()

    /**
     * Estimates device performance from the battery, the available number of processors and the memory
     */
    private val deviceCapable by lazy {
        // As with the memory check, an exception here counts as passing.
        val processor = runCatching { Runtime.getRuntime().availableProcessors() >= 2 }.getOrDefault(true)
        // The device's total memory must reach 4294967296 bytes, 4 GiB (4 × 1024³). If the check
        // throws, it counts as passing, just like the processor check.
        val ram = runCatching {
            val activityManager =
                fragment.requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }.totalMem >= 4294967296L
        }.getOrDefault(true)
        // Evaluated once on first access, so the battery state at that moment stays fixed for this
        // container. For example, 8 processors, 6 GiB and enough battery give true, while a single
        // processor gives false.
        hasEnoughBattery && processor && ram
    }
    private val isPerformanceOk: Boolean
        get() = deviceCapable

    /**
     * Reads the current camera zoom on each access. A zoom of 15 is true and 14.9 is false.
     */
    private val isZoomedIn: Boolean
        get() = homeMapViewModel.currentPosition().zoom >= 15

    /**
     * Evaluated fresh on every access, unlike deviceCapable; requireContext throws if the fragment
     * is detached.
     */
    private val hasEnoughBattery: Boolean
        get() = MapOverlayItem.ensureBattery(fragment.requireContext())

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // When this check fails nothing is observed, so no cars appear until a later start passes
        // it.
        if (!hasEnoughBattery) return

        // Preloading runs for every URL on every emission; the requestedIconUrls guard only covers
        // the bitmap load below.
        carViewModel.observe(fragment.viewLifecycleOwner) {
            // Preload icons
            it.iconUrls.forEach { normalIcon ->
                // Preload marker icon
                Glide.with(fragment.requireContext())
                    .load(normalIcon.mapCarIconUrl)
                    .preload()
                // Preload icon
                Glide.with(fragment.requireContext())
                    .load(normalIcon.iconUrl)
                    .preload()
            }

            // Load each map icon only once and cache it per category
            val groupedIcons = it.iconUrls.groupBy { iconUrl ->
                iconUrl.mapCarIconUrl
            }

            // Example: categories A and B share map icon URL u, so only one request is made, and
            // on success both A and B point to that bitmap.
            groupedIcons.forEach { iconGroup ->
                val iconUrl = iconGroup.key
                val iconValue = iconGroup.value

                // Mark as requested
                if (!requestedIconUrls.contains(iconUrl)) {
                    requestedIconUrls.add(iconUrl)
                    Glide.with(fragment.requireContext())
                        .asBitmap()
                        .load(iconUrl)
                        .override(MapConfig.carsSize, MapConfig.carsSize)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                // no-op
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                // Removing the URL lets the next icon emission request it again.
                                requestedIconUrls.remove(iconUrl)
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Every category in the group shares the same Bitmap instance.
                                iconValue.forEach { serviceCategory ->
                                    bitmapCache[serviceCategory.categoryType] = resource
                                }
                            }
                        })
                }
            }
        }

        carViewModel.carLocations.observe(fragment.viewLifecycleOwner) { nearbyCars ->
            updateCars(nearbyCars)
        }
        // On devices that are not capable, markers keep the visibility they had when created.
        if (isPerformanceOk) {
            homeMapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner) {
                updateMarkerVisibility()
            }
        }
    }

    /**
     * The markers are copied before the maps are cleared, then detached on the map. bitmapCache
     * and requestedIconUrls survive, so a later start reuses the icons.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        // Clear list of attached markers on stop
        val localCarMarkers = carMarkers.toList()
        carMarkers.clear()
        cars.clear()
        // Detach car markers
        homeMapViewModel.applyOnMap {
            localCarMarkers.forEach { carMarker ->
                carMarker.second.detach(this)
            }
        }
    }

    private fun updateMarkerVisibility() {
        // Iterates over a snapshot of the markers; isZoomedIn re-reads the camera each time it is
        // referenced.
        carMarkers.toList().forEach {
            if (it.second.isVisible() != isZoomedIn) {
                // Only set visibility when it changes
                it.second.setVisibility(isZoomedIn)
            }
        }
    }

    private fun updateCars(nearbyCars: List<NearbyDriver>) {
        // The diff runs inside applyOnMap, so markers get the map as their receiver.
        homeMapViewModel.applyOnMap {
            carDiffer.updateWith(
                nearbyCars,
                updatedItems = { cars ->
                    // location updates

                    for (car in cars) {
                        // Cars that have no marker yet, because their icon is missing, are
                        // skipped.
                        carMarkers[car]?.apply {
                            locationUpdated(LatLng(car.location.latitude, car.location.longitude))
                        }
                    }
                },
                addItem = { car ->
                    // Do not add markers if car icon is not loaded
                    val carCategoryIcon = bitmapCache[car.serviceCategoryType]
                    if (carCategoryIcon == null) {
                        // No marker is created and false is returned to the differ.
                        false
                    } else {
                        // The new marker starts visible only when zoomed in and gets the
                        // performance flag.
                        carMarkers[car] =
                            SmoothCarMarker(
                                this@applyOnMap,
                                carCategoryIcon,
                                LatLng(car.location.latitude, car.location.longitude),
                                car.location.bearing,
                                isZoomedIn,
                                "carIcon-$carCategoryIcon",
                                isPerformanceOk
                            )
                        true
                    }
                },
                disposeItems = { disposeCars ->
                    for (car in disposeCars) {
                        // Remove the entry even when no marker is attached
                        carMarkers[car]?.detach(this@applyOnMap)
                        // The entry is removed even when no marker was attached.
                        carMarkers.remove(car)
                    }
                })
        }
    }
}
