/*
 * Keeps car markers on the activity-wide map in step with the nearby-driver list from
 * CarLocationViewModel. Icon URLs are loaded through Glide into a bitmap map keyed by service
 * category. A ListDiffer compares each new driver list with the previous one to create or detach
 * AnimatedMarkers. Visibility follows the zoom and the screen state and is re-checked on map
 * touches and camera idles. The remembered markers, bitmaps and requested URLs are shared by all
 * effects, and a CarMapDisposable detaches everything when the composable leaves composition.
 */
package app.riderequest.map

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import app.map.animation.AnimatedMarker
import app.map.animation.ListDiffer
import riderequest.viewmodel.CarLocationViewModel
import riderequest.viewmodel.CarLocationViewModel.ServiceCategoryIcons
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zalrerex.cartographer.LatLng
import app.view.util.ensureBattery
import calendar.MapConstants as MapDimens
import app.designsystem.extension.getActivity
import app.map5.MapStateManagerViewModel
import nearby.api.NearbyDriver
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import app.ride.request.ScreenState
import compose.extension.state

@Composable
fun CarMarkerContainer(screenState: ScreenState) {
    val context = LocalContext.current
    // The map view model is shared at activity scope.
    val mapViewModel = koinViewModel<MapStateManagerViewModel>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity,
    )
    val carLocationViewModel = koinViewModel<CarLocationViewModel>()
    val carState by carLocationViewModel.state()
    val mapTouchEvents by mapViewModel.mapTouchEvents.observeAsState()
    val cameraIdled by mapViewModel.cameraIdled.observeAsState()
    val carLocations by carLocationViewModel.carLocations.observeAsState(initial = emptyList())

    // Drivers are matched by id. Being remembered, the differ keeps its last list across
    // recompositions, so each update only adds or removes the difference.
    val listDiffer = remember { ListDiffer<NearbyDriver>(10) { old, new -> old.id == new.id } }
    // Filled by preloadIcons, keyed by categoryType, and read by updateMarkers when it creates a
    // marker.
    val bitmaps = remember { mutableMapOf<String, Bitmap>() }
    val markers = remember { mutableMapOf<NearbyDriver, AnimatedMarker>() }
    // Map icon URLs already requested. This stops a second Glide load of the same URL when
    // iconUrls changes again.
    val requestedUrls = remember { mutableSetOf<String>() }

    val animatesAllowed = remember { context.ensureBattery() }
    // Computed once per entry into composition. When it is false, markers are created without
    // animation.
    val isCapable = remember { isDeviceCapable(context, animatesAllowed) }

    // When an icon arrives, onReady re-runs updateMarkers. Cars skipped earlier for lack of a
    // bitmap can then get a marker.
    LaunchedEffect(carState.iconUrls) {
        if (carState.iconUrls.isEmpty()) return@LaunchedEffect
        preloadIcons(context, carState.iconUrls, bitmaps, requestedUrls) {
            updateMarkers(mapViewModel, carLocations, listDiffer, bitmaps, markers, screenState, isCapable)
        }
    }

    androidx.compose.runtime.DisposableEffect(Unit) { CarMapDisposable(mapViewModel, markers) }
    LaunchedEffect(carLocations) {
        updateMarkers(mapViewModel, carLocations, listDiffer, bitmaps, markers, screenState, isCapable)
    }
    // Visibility depends on the live camera zoom, so it is re-evaluated after touches, camera
    // idles and screen-state changes.
    LaunchedEffect(mapTouchEvents, cameraIdled, screenState) {
        updateMarkerVisibility(markers, mapViewModel, screenState)
    }
}

// A failed check counts as passed.
private fun isDeviceCapable(context: Context, animatesAllowed: Boolean): Boolean {
    val highCores = runCatching { Runtime.getRuntime().availableProcessors() >= 2 }.getOrDefault(true)
    // The device's total memory must reach 4L * 1024 * 1024 * 1024, 4,294,967,296 bytes; the Long
    // literal keeps the product from overflowing Int.
    val lowMem = runCatching {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }.totalMem >= 4L * 1024 * 1024 * 1024
    }.getOrDefault(true)
    // All three checks must hold. For example, 8 cores and 3 GB of memory give false, so markers
    // are placed without animation.
    return animatesAllowed && highCores && lowMem
}

private fun updateMarkers(
    mapViewModel: MapStateManagerViewModel,
    carLocations: List<NearbyDriver>,
    listDiffer: ListDiffer<NearbyDriver>,
    bitmaps: Map<String, Bitmap>,
    markers: MutableMap<NearbyDriver, AnimatedMarker>,
    screenState: ScreenState?,
    animatesAllowed: Boolean,
) {
    // The block's receiver is the map, which is passed to AnimatedMarker and to detach.
    mapViewModel.applyOnMap {
        listDiffer.updateWith(
            newList = carLocations,
            onUpdate = {},
            onAdd = { car ->
                val bitmap = bitmaps[car.serviceCategoryType] ?: return@updateWith false
                markers[car] = AnimatedMarker(
                    tap30Map = this,
                    bitmap = bitmap,
                    initialLocation = LatLng(car.location.latitude.toDouble(), car.location.longitude.toDouble()),
                    rotation = car.location.bearing,
                    visible = isMarkerVisible(mapViewModel, screenState),
                    id = "carIcon-${car.id}",
                    animated = animatesAllowed,
                )
                true
            },
            onRemove = { removed ->
                removed.forEach { car ->
                    markers[car]?.detach(this)
                    // The entry is dropped after detaching, so dispose will not detach this marker
                    // a second time.
                    markers.remove(car)
                }
            },
        )
    }
}

private fun updateMarkerVisibility(
    markers: Map<NearbyDriver, AnimatedMarker>,
    mapViewModel: MapStateManagerViewModel,
    screenState: ScreenState?,
) {
    val shouldBeVisible = isMarkerVisible(mapViewModel, screenState)
    markers.values.forEach { marker ->
        if (marker.isVisible() != shouldBeVisible) {
            marker.setVisibility(shouldBeVisible)
        }
    }
}

// Cars show from zoom 15 on, unless the screen state is set and not at the origin step.
private fun isMarkerVisible(mapViewModel: MapStateManagerViewModel, screenState: ScreenState?): Boolean {
    // For example, zoom 16 with a null screenState gives true, because null != false. Zoom 14.9
    // gives false whatever the state.
    return mapViewModel.currentPosition().zoom >= 15f && screenState?.isOrigin() != false
}

private fun preloadIcons(
    context: android.content.Context,
    iconUrls: List<ServiceCategoryIcons>,
    bitmaps: MutableMap<String, Bitmap>,
    requestedUrls: MutableSet<String>,
    onReady: () -> Unit,
) {
    // Both URLs are warmed in Glide's cache, but only mapCarIconUrl is decoded into a bitmap
    // below.
    iconUrls.forEach {
        Glide.with(context).load(it.mapCarIconUrl).preload()
        Glide.with(context).load(it.iconUrl).preload()
    }
    // Categories that share one map icon URL need only one load. If categories A and B share a
    // URL, one request fills both bitmaps[A] and bitmaps[B].
    iconUrls
        .groupBy { it.mapCarIconUrl }
        .forEach { (mapIconUrl, icons) ->
            if (mapIconUrl in requestedUrls) return@forEach
            requestedUrls.add(mapIconUrl)
            Glide.with(context)
                .asBitmap()
                .load(mapIconUrl)
                .override(MapDimens.carsSize, MapDimens.carsSize)
                .into(
                    object : CustomTarget<Bitmap>() {
                        // Nothing is done on clear, so bitmaps keeps the reference it already
                        // holds.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // The URL is forgotten so that a later iconUrls change can retry it.
                            requestedUrls.remove(mapIconUrl)
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            icons.forEach { bitmaps[it.categoryType] = resource }
                            // This runs once per URL that loads, so three distinct URLs can
                            // trigger updateMarkers three times.
                            onReady()
                        }
                    },
                )
        }
}
