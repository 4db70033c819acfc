package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.graphics.Point
import android.graphics.PointF
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.animation.AnimatorListenerAdapter as EmptyAnimatorListener
import app.map.overlay2.CustomViewHolder as MapLocationMarker
import app.map5.MapStateManagerViewModel
import app.map5.ScreenStateHolder
import cartography.map.CameraUpdate
import cartography.map.Padding
import com.google.android.gms.maps.model.MapStyleOptions
import com.zalrerex.cartographer.LatLngBounds
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import lifecycle.LocationPairs
import lifecycle.PreviewColors
import ridepreview.previewroute.PreviewServiceRouteViewModel
import com.zalrerex.cartographer.LatLng
import app.ui.view.DimensionUtils
import location.LocationMarker
import cartography.map.MapController2 as MapController
import resources.R
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import app.map.api.projectionHandler
import app.map.model2.MapPadding

class RidePreviewMapHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val screenStateHolder: ScreenStateHolder,
    private val getLocationPairsForMarkers: () -> LocationPairs,
    private val previewServiceRouteViewModel: PreviewServiceRouteViewModel? = null,
    private val onOriginClicked: () -> Unit = {},
    private val onDestinationClicked: () -> Unit = {},
) : ForwardingOnGestureListener(), MapInitializationListener, PaddingChangeListener {
    private var controller: MapController? = null
    private val markers = mutableListOf<MarkerInfo>()
    /**
     * 300 ms, shared by the bounds and visibility animations.
     */
    private val mapCaptureAnimationDuration = 300.toLong()
    /**
     * Padding in dp that keeps both bound points clear of the edges. The larger bottom value
     * leaves room below the fitted bounds.
     */
    val mapContentPadding = MapContentPadding.MapPadding(
        start = DimensionUtils.getDp(30),
        top = DimensionUtils.getDp(30),
        end = DimensionUtils.getDp(30),
        bottom = DimensionUtils.getDp(120)
    )

    private var onLocationMarkerClick: ((LocationMarker) -> Unit)? = null
    private var movementStart: (() -> Unit)? = null
    private var movementEnd: (() -> Unit)? = null

    override fun onMapReady(mapController: MapController) {
        this.controller = mapController

        mapController.onGoogleMap { it.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.ride_preview_style)) }

        // Mark: Gesture listener
        mapStateManagerViewModel.mapMoveStarted.observe(lifecycleOwner) {
            movementStart?.invoke()
        }
        mapStateManagerViewModel.mapIdled.observe(lifecycleOwner) {
            movementEnd?.invoke()
        }

        val styleChangeListener = (object : OnStyleChangeListener {
            override fun onStart() {
                // A style change drops the tracking list, so the old markers are no longer
                // repositioned. A later add at the same position creates a new marker.
                markers.clear()
            }

            override fun onComplete() {
            }

            override fun onError(t: Throwable) {
            }
        })
        lifecycleOwner.lifecycleScope.launch {
            mapStateManagerViewModel.mapStyleState.drop(1).collect {
                styleChangeListener.onStart()
                styleChangeListener.onComplete()
            }
        }
    }

    override fun onMoveBegin() {
        super.onMoveBegin()

        // The same start callback is also wired to the gesture handler's movement start, so it can
        // fire from both.
        movementStart?.invoke()
    }

    fun setOnLocationMarkerClickListener(onLocationMarkerClick: (LocationMarker) -> Unit) {
        this.onLocationMarkerClick = onLocationMarkerClick
    }

    fun setOnMoveBeginListener(movementStart: () -> Unit) {
        this.movementStart = movementStart
    }

    fun setOnPanEndListener(movementEnd: () -> Unit) {
        this.movementEnd = movementEnd
    }

    private var previewColors: PreviewColors? = null

    /**
     * Takes the map once it is ready, keeps the markers on their locations as the map moves and
     * shows the markers of the current location pairs.
     */
    fun initialize() {
        mapStateManagerViewModel.applyOnMap { onMapReady(this) }
        mapStateManagerViewModel.onMapMoved.observe(lifecycleOwner) { onMapMoved() }
        setOnLocationMarkerClickListener { locationMarker ->
            if (locationMarker.markerType == 0) onOriginClicked() else onDestinationClicked()
        }
        // One marker a position (a destination on the origin would re-attach the origin's shown label).
        addLocationMarker(locationMarkers().distinctBy { it.position })
    }

    /**
     * Keeps the new colours for markers added later and recolours the tracked labels: the origin
     * label takes the origin colour, every other label the destination colour.
     */
    fun update(previewColors: PreviewColors) {
        this.previewColors = previewColors
        val origin = getLocationPairsForMarkers().originPair.first.position
        mapStateManagerViewModel.applyOnMap {
            markers.forEach { markerInfo ->
                (markerInfo.marker.customView as? MapLocationLabelView)?.updatePosition(
                    projectionHandler.toScreenLocation(markerInfo.position),
                    if (markerInfo.position == origin) previewColors.originColor else previewColors.destinationColor
                )
            }
        }
    }

    /**
     * Once the view is laid out, fits the camera on every location of the current pairs.
     */
    fun updateZoom(view: View) {
        view.post {
            val locations = getLocationPairsForMarkers().all()
            if (locations.isEmpty()) return@post
            val bounds = LatLngBounds.Builder().apply { locations.forEach { including(it.position) } }.build()
            mapStateManagerViewModel.applyOnMap {
                camera.animate(
                    CameraUpdate.newLatLngBounds(
                        bounds,
                        Padding(mapContentPadding.start, mapContentPadding.top, mapContentPadding.end, mapContentPadding.bottom)
                    ),
                    mapCaptureAnimationDuration.toInt()
                )
            }
        }
    }

    // Type 0 is the origin, every destination is type 1.
    private fun locationMarkers(): List<LocationMarker> {
        val pairs = getLocationPairsForMarkers()
        return listOf(LocationMarker(pairs.originPair.first.position, pairs.originPair.first.title, 0)) +
            pairs.destinationPairs.map { LocationMarker(it.first.position, it.first.title, 1) }
    }


    fun focusOnLocation(position: LatLng, markerType: MarkerType) = mapStateManagerViewModel.applyOnMap(
        FocusOnSpecificLocationAction(position, markerType)
    )

    fun animateToBounds(from: LatLng, to: LatLng) = mapStateManagerViewModel.applyOnMap(
        AnimateToBoundsAction(
            from,
            to,
            mapCaptureAnimationDuration,
            mapContentPadding.start,
            mapContentPadding.top,
            mapContentPadding.end,
            mapContentPadding.bottom
        )
    )

    fun hideMap() = mapStateManagerViewModel.applyOnMap(
        AnimateMapVisibilityAction(false, mapCaptureAnimationDuration)
    )

    fun showMap() = mapStateManagerViewModel.applyOnMap(
        AnimateMapVisibilityAction(true, mapCaptureAnimationDuration)
    )


    fun addLocationMarker(locationMarker: LocationMarker, sourceEta: Pair<Int, Int>? = null) {
        // Markers are matched by position, so a marker at a known position is re-attached and
        // rebound to the new click target instead of being created again, even if its type
        // differs.
        val markerInfo = markers.firstOrNull { it.position == locationMarker.position }
        if (markerInfo != null) {
            val marker = markerInfo.marker
            val position = markerInfo.position
            mapStateManagerViewModel.applyOnMap {
                (marker.customView as? MapLocationLabelView)?.let { view ->
                    view.setOnClickListener { onLocationMarkerClick?.invoke(locationMarker) }
                    attach(marker)
                    // Waits for layout because positioning depends on the measured width and
                    // height.
                    view.doOnLayout {
                        view.updatePosition(projectionHandler.toScreenLocation(position))
                    }
                }
                (marker.customView as? ImageView)?.let { view ->
                    view.setOnClickListener { onLocationMarkerClick?.invoke(locationMarker) }
                    attach(marker)
                    view.doOnLayout {
                        view.positionImage(projectionHandler.toScreenLocation(position))
                    }
                }
            }
        } else {
            // The animator starts here and grows the label once the map action has added it.
            addLabelMarker(
                animateAlpha(null),
                locationMarker.labelText,
                locationMarker.markerType,
                sourceEta,
                locationMarker
            )
        }
    }

    private fun addLabelMarker(
        animator: Animator,
        labelText: String,
        markerType: Int,
        sourceEta: Pair<Int, Int>?,
        locationMarker: LocationMarker
    ) {
        mapStateManagerViewModel.applyOnMap {
            // Type 0 is the origin. Every other value is treated as a destination.
            val icon = if (markerType == 0) R.drawable.ic_origin_marker else R.drawable.ic_destination_marker
            val eta = if (markerType == 0) sourceEta?.first else sourceEta?.second
            val position = locationMarker.position
            val labelView = MapLocationLabelView.create(context, labelText, icon, true, markerType == 0, eta)
            ViewCompat.setElevation(labelView, DimensionUtils.getDp(8f))
            val marker = MapLocationMarker(labelView)
            // The marker is tracked before it is attached, so a later add at this position reuses
            // it.
            markers.add(MarkerInfo(position, marker))
            (marker.customView as? MapLocationLabelView)?.let { view ->
                view.setOnClickListener { onLocationMarkerClick?.invoke(locationMarker) }
                attach(marker)
                view.doOnLayout {
                    view.updatePosition(
                        projectionHandler.toScreenLocation(position),
                        previewColors?.let { if (markerType == 0) it.originColor else it.destinationColor }
                    )
                }
            }
            (marker.customView as? ImageView)?.let { view ->
                view.setOnClickListener { onLocationMarkerClick?.invoke(locationMarker) }
                attach(marker)
                view.doOnLayout {
                    view.positionImage(projectionHandler.toScreenLocation(position))
                }
            }
            (marker.customView as? ImageView)?.let { view ->
                view.setOnClickListener { onLocationMarkerClick?.invoke(locationMarker) }
                attach(marker)
                view.doOnLayout {
                    view.positionImage(projectionHandler.toScreenLocation(position))
                }
            }
        }
    }

    fun addLocationMarker(points: List<LocationMarker>) {
        // The ETA pair is (1-based index, list size). The second of three points gets (2, 3). An
        // origin shows the first value and any other type shows the second.
        points.forEachIndexed { index, locationMarker ->
            addLocationMarker(locationMarker, Pair(index + 1, points.size))
        }
    }

    fun removeLocationMarker(markerType: DestinationNavigationType) {
        // The visibility change runs at once. The remove action follows when the 200 ms animation
        // ends.
        mapStateManagerViewModel.applyOnMap(AnimateMarkerVisibility(markerType, false, animateAlpha(RemoveAction(markerType))))
    }

    private fun animateAlpha(action: RemoveAction?): ValueAnimator {
        val existing = markers.toList()
        return ValueAnimator.ofFloat(0F, 1F).apply {
            // Only markers tracked after the animator was created are rescaled on each frame, so
            // already visible markers keep their size.
            addUpdateListener { animation ->
                markers.filterNot { it in existing }.forEach { markerInfo ->
                    val el = markerInfo.marker.customView
                    when (el) {
                        is ImageView -> {
                            // Scale goes from 0 to 1. The view is repositioned on every frame so
                            // its anchor stays on its map location.
                            el.scaleX = animation.animatedValue as Float
                            el.scaleY = animation.animatedValue as Float
                            val marker = markerInfo.marker
                            val position = markerInfo.position
                            mapStateManagerViewModel.applyOnMap {
                                (marker.customView as ImageView).positionImage(
                                    projectionHandler.toScreenLocation(position)
                                )
                            }
                        }
                        is MapLocationLabelView -> {
                            el.scaleX = animation.animatedValue as Float
                            el.scaleY = animation.animatedValue as Float
                            mapStateManagerViewModel.applyOnMap {
                                projectionHandler.toScreenLocation(markerInfo.position)
                                    .also { markerPosition ->
                                        el.updatePosition(markerPosition)
                                    }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            addListener(
                object : EmptyAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The remove action runs only once the animation has finished.
                        action?.let { mapStateManagerViewModel.applyOnMap(it) }
                    }
                }
            )

            interpolator = FastOutSlowInInterpolator()
            duration = 200
        }.also {
            it.start()
        }
    }

    fun addLocationMarker(locationMarker: LocationMarker) =
        addLocationMarker(locationMarker, null)


    // Places the image so that the given anchor of the view sits on the screen location
    private fun ImageView.positionImage(screenLocation: Point, anchor: PointF = PointF(0.5f, 1f)) {
        // With the default bottom-centre anchor (0.5, 1), a 40×60 image at screen point (100, 200)
        // is placed at x = 80, y = 140.
        x = screenLocation.x - width * anchor.x
        y = screenLocation.y - height * anchor.y
    }

    /**
     * Screen coordinates change whenever the map moves, so every tracked marker is projected
     * again.
     */
    override fun onMapMoved() {
        markers.forEach { markerInfo ->
            mapStateManagerViewModel.applyOnMap {
                markerInfo.marker.customView.also {
                    when (it) {
                        is ImageView -> {
                            it.positionImage(projectionHandler.toScreenLocation(markerInfo.position))
                        }
                        is MapLocationLabelView -> {
                            projectionHandler.toScreenLocation(markerInfo.position)
                                .also { position -> it.updatePosition(position) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Markers are projected again after collection changes so they stay on their map locations.
     */
    override fun onCollectionsChanged() {
        markers.forEach { markerInfo ->
            mapStateManagerViewModel.applyOnMap {
                markerInfo.marker.customView.also {
                    when (it) {
                        is ImageView -> {
                            it.positionImage(projectionHandler.toScreenLocation(markerInfo.position))
                        }
                        is MapLocationLabelView -> {
                            projectionHandler.toScreenLocation(markerInfo.position)
                                .also { position -> it.updatePosition(position) }
                        }
                    }
                }
            }
        }
    }


    private data class MarkerInfo(
        val position: LatLng,
        val marker: MapLocationMarker
    )

    override fun onPaddingChanged(mapPadding: MapPadding) {
    }
}
