package taxi.tap30.passenger.feature.home.ridepreview.main.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds

import app.ui.view.dp

import location.LocationMarker
import location.LocationPair

import map.GradientArcLineAnimationView

import mapkit.CameraUpdateFactory
import mapkit.EdgePadding
import cartography.map.repeat

import marker.MapLocationMarker

import resources.R

import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.HomeMapState.HomeMapMode
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView
import app.map.api.projectionHandler

class RidePreviewMapHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val homeMapState: HomeMapState,
    private val locationPairsProvider: () -> LocationPair
) {

    /**
     * The position is stored so the view can be projected again whenever the map moves.
     */
    data class MarkerInfo(
        val position: LatLng,
        val view: MapLocationMarker
    )

    private var onLocationClick: ((LocationMarker) -> Unit)? = null
    private var isHidden = false
    /**
     * Holds both the flat markers and the label markers. hide(), clearMarkers() and the hide fade
     * treat them alike.
     */
    private val markers = mutableListOf<MarkerInfo>()

    private var mainAnimator: AnimatorSet? = null
    private var isStarted: Boolean = false
    private var lastPair: LocationPair? = null
    private val animationDuration = 600L
    private var breathingAnimator: Animator? = null

    private var lineColorGradient: Pair<Int, Int>? =
        null
    private var arcLine: MapLocationMarker? = null
    private var flatLine: MapLocationMarker? = null
    private val lineMarkers = arrayListOf<MapLocationMarker>()
    private var hideAnimator: AnimatorSet? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() = pause()

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                isStarted = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                isStarted = false
            }
        })
    }

    private fun provideLocationPair(): LocationPair = locationPairsProvider()

    /**
     * The handler starts hidden and tears itself down on ON_DESTROY.
     */
    fun initialize() {
        hide()
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                destroy()
            }
        })

        // This local is captured by the observer to detect the RidePreview-to-other transition.
        var lastMapMode: HomeMapMode? = null
        homeMapState.observe(lifecycleOwner) { mode ->
            when (mode) {
                HomeMapMode.RidePreview -> {
                }
                else -> {
                    // The handler hides only when leaving RidePreview, not on every emission of
                    // another mode.
                    if (lastMapMode == HomeMapMode.RidePreview) hide()
                }
            }
            lastMapMode = mode
        }

        // Labels and lines are screen-space views, so every map move has to project them to screen
        // points again.
        homeMapState.onMapMoved.observe(lifecycleOwner) {
            updateLabelPositions(lineColorGradient)
            if (lineColorGradient != null) updateMapOverlays()
        }
    }

    fun setOnLocationClickListener(onLocationClick: ((LocationMarker) -> Unit)?) {
        this.onLocationClick = onLocationClick
    }

    /**
     * Update markers, lines, and camera for the current route preview
     * @param lineGradient color gradient for line (or null to draw no route lines)
     * @param animateChange if the route is the same, only update the colors
     */
    fun update(
        lineGradient: Pair<Int, Int>?,
        animateChange: Boolean
    ) {
        val locationPairs = provideLocationPair()
        if (!locationPairs.isRidePreviewAvailable) return
        // Nothing to redo when the same route is still on screen with the same colors. A hidden
        // handler never takes this path, because hide() clears lastPair and sets isHidden.
        if (locationPairs == lastPair && !isHidden && lineColorGradient == lineGradient) return
        // Same route, but with new colors and animateChange set, only recolors the existing views
        // and skips the hide-and-appear replay.
        if (locationPairs == lastPair && !isHidden && lineGradient != null && lineColorGradient != null && animateChange) {
            lineColorGradient = lineGradient
            updateColors(lineGradient)
            return
        }
        lineColorGradient = lineGradient
        isHidden = false
        lastPair = locationPairs
        // With a gradient the duration grows by 200 ms per leg. For an origin and two destinations
        // that is (3 - 1) * 200 + 600 = 1000 ms. Without a gradient it is a flat 400 ms.
        val duration = if (lineGradient == null) 400L
        else locationPairs.originAndDestinations().size.minus(1)
            .times(200L) + animationDuration

        mainAnimator?.cancel()
        val originAndDestinations = locationPairs.originAndDestinations()

        val routeColorList = gradientColors(originAndDestinations, lineGradient)
        val gray = defaultColors()

        // Building the hide animator already has side effects. It cancels the running animators
        // and snaps lines that are not marked shown to zero progress, before the sequence starts.
        val invalidateAnimator: List<Animator> = listOf(buildHideAnimator())

        val appearAnimator = AnimatorSet().apply {
            // The 200 ms start delay gives a short pause between the fade-out and the appear
            // phase.
            startDelay = 200
            // With no gradient the color list is empty, so only markers animate. No lines are
            // drawn and the tilt is not reset.
            if (routeColorList.isNotEmpty()) {
                playTogether(
                    buildRideAnimation(
                        duration,
                        lineColorGradient
                    ),
                    buildRouteAnimation(
                        duration,
                        routeColorList,
                        gray
                    ),
                    buildTiltAnimator()
                )
            } else {
                play(
                    buildRideAnimation(
                        duration,
                        lineColorGradient
                    )
                )
            }
            interpolator = DecelerateInterpolator()
        }

        mainAnimator = AnimatorSet().apply {
            // The order is: fade out whatever is shown (which also refits the camera), then run
            // the appear set, then loop the breathing pulse.
            playSequentially(invalidateAnimator + appearAnimator + buildBreathingAnimator())
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    fun updateZoom(viewToPostOn: View) = fitCameraOnLayout(viewToPostOn)

    /**
     * Recolors the labels and lines in place without replaying any animation.
     */
    fun updateColors(lineColorGradient: Pair<Int, Int>) {
        this.lineColorGradient = lineColorGradient
        updateLabelPositions(lineColorGradient)
        updateMapOverlays()
    }

    fun pause() {
        // end() jumps the sequence to its final state and fires end listeners, rather than leaving
        // the views mid-animation.
        mainAnimator?.end()
    }

    /**
     * The click callback is dropped so detached marker views no longer reach it.
     */
    fun destroy() {
        onLocationClick = null
        hide()
    }

    /**
     * Markers are cleared even when the handler is already hidden. Lines and animators are torn
     * down only on the first call.
     */
    fun hide() {
        clearMarkers()
        if (isHidden) return
        homeMapState.applyOnMap {
            val arc = arcLine
            if (arc != null) {
                detach(arc)
            }
            arcLine = null
            val flat = flatLine
            if (flat != null) {
                detach(flat)
            }
            flatLine = null
            lineMarkers.forEach { marker -> detach(marker) }
            lineMarkers.clear()
        }
        hideAnimator?.cancel()
        mainAnimator?.cancel()
        breathingAnimator?.cancel()
        breathingAnimator = null
        hideAnimator = null
        mainAnimator = null
        isHidden = true

        // state
        lineColorGradient = null
        lastPair = null
    }

    private fun buildRideAnimation(
        duration: Long,
        lineGradient: Pair<Int, Int>?
    ): Animator {
        val pairs = provideLocationPair()
        // This is the stagger between consecutive markers. With a 1000 ms duration and three
        // locations, each step is 500 ms, so the marker at index i starts at i * 500 ms.
        val delayMillis = duration / (pairs.originAndDestinations().size - 1).toFloat()
        val flatMarkerAnimators = mutableListOf<Animator>()
        // Flat markers are drawn only at primary locations that have a second location. For
        // destinations, every one of them must have it, or none get a marker.
        if (pairs.originPair.second != null) flatMarkerAnimators.add(
            getSuggestedMarkerAnimator(
                pairs.originPair.first,
                0,
                delayMillis.toLong()
            )
        )
        val destinationAndOrigin = pairs.destinationPairs.map { it.second }
        // Marker indices start at 1 for destinations, so each destination marker starts after the
        // origin by a multiple of the stagger.
        if (destinationAndOrigin.filterNotNull().size == pairs.destinationPairs.size)
            flatMarkerAnimators.addAll(pairs.destinationPairs.map { it.first }
                .mapIndexed { index, location ->
                    getSuggestedMarkerAnimator(
                        location,
                        index + 1,
                        delayMillis.toLong()
                    )
                })

        val labelAnimators = mutableListOf<Animator>()
        labelAnimators.add(
            buildMarkerAnimator(
                pairs.originPair.second ?: pairs.originPair.first,
                0, delayMillis.toLong(),
                (pairs.originPair.second ?: pairs.originPair.first).title,
                lineGradient
            )
        )
        labelAnimators.addAll(
            pairs.destinationPairs.map { it.second ?: it.first }
                .mapIndexed { index, location ->
                    buildMarkerAnimator(
                        location,
                        index + 1,
                        delayMillis.toLong(),
                        location.title,
                        lineGradient
                    )
                })


        return AnimatorSet().apply {
            playTogether(flatMarkerAnimators + labelAnimators)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
                // A cancelled appear phase removes the labels and flat markers added so far, so
                // none are left half-faded.
                override fun onAnimationCancel(animator: Animator) {
                    clearMarkers()
                }
            })
        }
    }

    private fun buildHideAnimator(): Animator {
        // Cancelling here fires the cancel listeners, which clear the previous run's markers.
        mainAnimator?.cancel()
        hideAnimator?.cancel()

        // A line not tagged "show" is reset to zero at once. Only lines tagged "show" fade out in
        // the update listener below.
        if (flatLine?.customView as? LineAnimationView != null && flatLine?.customView?.tag != "show") {
            (flatLine?.customView as LineAnimationView).updateProgress(0f)
        }

        if (arcLine?.customView as? GradientArcLineAnimationView != null
            && arcLine?.customView?.tag != "show"
        ) {
            (arcLine?.customView as GradientArcLineAnimationView).updateProgress(0f)
        }
        // Every entry in lineMarkers is created in buildLineAnimations around a LineAnimationView,
        // so this cast holds.
        val routeLines = lineMarkers.map { it.customView as LineAnimationView }
        routeLines.forEach { it.updateProgress(0f) }

        return AnimatorSet().apply {
            // Kept so hide() and the next build can cancel this animator.
            hideAnimator = this
            playSequentially(
                ValueAnimator.ofFloat(1f, 0f).setDuration(300L).apply {
                    addUpdateListener { animation ->
                        if (arcLine?.customView?.tag == "show") {
                            (arcLine?.customView as? GradientArcLineAnimationView)?.updateProgress(animation.animatedValue as Float)
                            // When the fade reaches 0f the view is tagged "hide", so a later hide
                            // pass resets it instantly instead of fading it again.
                            if (animation.animatedValue as Float == 0f) arcLine?.customView?.markHidden()
                        }
                        if (flatLine?.customView?.tag == "show") {
                            (flatLine?.customView as? LineAnimationView)?.updateProgress(animation.animatedValue as Float)
                            if (animation.animatedValue as Float == 0f) flatLine?.customView?.markHidden()
                        }
                        markers.map { it.view }.forEach { marker ->
                            marker.customView.alpha = animation.animatedValue as Float
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) = Unit
                        override fun onAnimationStart(animator: Animator) = Unit
                        override fun onAnimationEnd(animator: Animator) {
                            clearMarkers()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            clearMarkers()
                        }
                    })
                },
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) {
                    clearMarkers()
                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                // The camera is fitted only after the fade-out ends, so the appear phase plays in
                // the new frame. A cancelled hide does not move the camera.
                override fun onAnimationEnd(animator: Animator) {
                    fitCameraToMarkers()
                }

            })
        }
    }

    /**
     * One cycle is 1 s idle, a 3 s breathing sweep on the arc, then 400 ms idle, 4.4 s in total.
     * The set is kept so hide() can cancel it.
     */
    private fun buildBreathingAnimator(): Animator {
        return AnimatorSet().apply {
            breathingAnimator?.cancel()
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).setDuration(1000L),
                ValueAnimator.ofFloat(0f, 1f).setDuration(3000L).apply {
                    addUpdateListener { animation ->
                        if ((arcLine?.customView as? GradientArcLineAnimationView != null)) {
                            (arcLine?.customView as GradientArcLineAnimationView).updateBreathing(
                                animation.animatedValue as Float
                            )
                        }
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).setDuration(400L)
            )
            repeat()
            breathingAnimator = this
        }
    }

    /**
     * Click listeners are removed before detaching, so a detached view no longer triggers
     * onLocationClick.
     */
    private fun clearMarkers() {
        homeMapState.applyOnMap {
            markers.forEach { marker ->
                marker.view.customView.setOnClickListener(null)
                detach(marker.view)
            }
            markers.clear()
        }
    }

    // متد کمکی برای هماوازی کردن رنگ‌ها
    private fun gradientColors(
        locations: List<LocationMarker>,
        lineGradient: Pair<Int, Int>?
    ): List<Int> {
        // The first location gets the first color and every later one gets the second. Three
        // locations give [first, second, second].
        val gradient = lineGradient ?: return emptyList()
        return locations.mapIndexed { index, _ ->
            if (index == 0) gradient.first else gradient.second
        }
    }

    /**
     * Two entries, one per end of a two-point route segment, both in the disabled color.
     */
    private fun defaultColors(): List<Int> {
        val disabledColor = ContextCompat.getColor(context, R.color.colorTextDisabled)
        return listOf(disabledColor, disabledColor)
    }

    // ایجاد Marker View
    private fun createMarkerView(iconRes: Int, tintRes: Int?): ImageView {
        return ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
                ).toInt()
            )
            setImageResource(iconRes)
            tintRes?.let { setColorFilter(tintRes.toInt(), PorterDuff.Mode.SRC_IN) }
        }
    }

    /**
     * The arc goes through every location only when neither the origin nor any destination has a
     * second location. Otherwise the list is empty and the arc never draws, because it needs at
     * least two points.
     */
    private fun originLocations(pairs: LocationPair): List<LatLng> {
        val locations = mutableListOf<LatLng>()
        // only when neither the origin nor any destination has a second location
        if (pairs.originPair.second == null && pairs.destinationPairs.map { it.second }
                .filterNotNull().isEmpty())
            locations.addAll(pairs.originAndDestinations().map { it.position })
        return locations
    }

    /**
     * Each segment joins a primary location to its second location. Destination segments whose two
     * points are identical are dropped, but the origin segment is not filtered this way.
     */
    private fun routePairs(pairs: LocationPair): List<Pair<LatLng, LatLng>> {
        val locationPairs = mutableListOf<Pair<LatLng, LatLng>>()
        if (pairs.originPair.second != null)
            locationPairs.add(pairs.originPair.run {
                return@run Pair(
                    first.position,
                    second!!.position
                )
            })

        locationPairs.addAll(pairs.destinationPairs.filter { it.second != null }
            .filter { it.first.position != it.second?.position }.map {
                return@map Pair(
                    it.first.position,
                    it.second!!.position
                )
            })
        return locationPairs
    }

    /**
     * The flat line runs through the destinations' second locations, preceded by the origin's
     * second location when there is one. The list is empty when no destination has a second
     * location.
     */
    private fun destinationLocations(pairs: LocationPair): List<LatLng> {
        val locations = mutableListOf<LatLng>()

        val destinations = pairs.destinationPairs.filter { it.second != null }.mapNotNull {
            it.second
        }
        if (destinations.isNotEmpty()) {
            if (pairs.originPair.second != null)
                locations.addAll(listOf(pairs.originPair.second!!.position))
            locations.addAll(destinations.map { it.position })
        }
        return locations
    }

    private fun buildMarkerAnimator(
        location: LocationMarker,
        index: Int,
        delayMillis: Long,
        title: String?,
        lineGradient: Pair<Int, Int>?
    ): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration).apply {
            startDelay = index * delayMillis
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) {
                    homeMapState.applyOnMap {
                        val labelView = MapLocationLabelView(context, title, {
                            if (index == 0) {
                                onLocationClick?.invoke(location)
                            } else {
                                // For destinations, the click reads the current destinationPairs
                                // when it happens and reports the primary location, not the shown
                                // one.
                                onLocationClick?.invoke(provideLocationPair().destinationPairs[index - 1].first)
                            }
                        })
                        val mapMarker = MapLocationMarker(labelView)
                        // position is asserted non-null here. A location without a position throws
                        // when its label starts.
                        markers.add(MarkerInfo(location.position!!, mapMarker))
                        attach(mapMarker, location.position!!)
                        (animator as ValueAnimator).addUpdateListener {
                            labelView.alpha = it.animatedValue as Float
                            labelView.updatePosition(
                                projectionHandler.toScreenLocation(location.position),
                                if (index == 0) lineGradient?.first else lineGradient?.second
                            )
                        }
                    }
                }
            })
            addListener(object : AnimatorListenerAdapter() {})
        }
    }

    fun getSuggestedMarkerAnimator(
        location: LocationMarker,
        index: Int,
        delayMillis: Long
    ): ValueAnimator {
        // The origin gets the oval icon and each destination the rectangle icon.
        val imageId = if (index == 0) R.drawable.ic_oval_marker_with_white_hole
        else R.drawable.ic_rectangle_with_white_hole
        // The marker view is built when the animator is built, but it is only attached to the map
        // when the animator starts, at its staggered delay.
        val latLng = location.position!!
        val markerImage = createMarkerView(imageId, null)
        ViewCompat.setElevation(markerImage, 7.dp)
        val mapMarker = MapLocationMarker(markerImage)

        return ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration).apply {
            startDelay = index * delayMillis
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) {
                    markers.add(
                        MarkerInfo(
                            latLng,
                            mapMarker
                        )
                    )
                    homeMapState.applyOnMap {
                        mapMarker.customView.setOnClickListener { onLocationClick?.invoke(location) }
                        attach(mapMarker, latLng)
                    }
                }

            })
            addUpdateListener { animation ->
                mapMarker.customView.alpha = animation.animatedValue as Float
                homeMapState.applyOnMap {
                    (mapMarker.customView as? ImageView)?.positionImageView(
                        projectionHandler.toScreenLocation(
                            latLng
                        )
                    )
                }
            }
        }
    }

    /**
     * This is a one-shot timer. About 1 s into the appear phase, the ride preview tilt is reset
     * once.
     */
    private fun buildTiltAnimator() = ValueAnimator.ofFloat(1f).apply {
        startDelay = 1000L
        duration = 1L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) = Unit

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) {
                homeMapState.applyOnMap { resetRidePreviewTilt() }
            }
        })
    }

    private fun buildRouteAnimation(
        duration: Long,
        lineColors: List<Int>,
        disabledColors: List<Int>
    ): AnimatorSet {
        val pairs = provideLocationPair()
        return AnimatorSet().apply {
            val originAndBakeLocations = originLocations(pairs)
            val locationPairs = routePairs(pairs)
            val destinationLocations = destinationLocations(pairs)
            playTogether(
                buildArcAnimation(duration, lineColors, originAndBakeLocations),
                buildFlatLineAnimation(duration, lineColors, destinationLocations),
                buildLineAnimations(
                    duration,
                    disabledColors,
                    locationPairs,
                    500L
                )
            )
        }
    }

    private fun buildArcAnimation(
        duration: Long,
        lineColors: List<Int>,
        backToOriginLocations: List<LatLng>
    ): AnimatorSet {
        return AnimatorSet().apply {
            val arcLineAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
            val gradientArcLineAnimationView = GradientArcLineAnimationView(context)
            val mapMarker = MapLocationMarker(gradientArcLineAnimationView)
            arcLineAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit

                override fun onAnimationEnd(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) {
                    homeMapState.applyOnMap {
                        // A new run replaces the arc from the previous run rather than adding a
                        // second one.
                        if (arcLine != null) detach(arcLine!!)
                        arcLine = mapMarker.apply { attach(this) }
                    }
                }
            })
            arcLineAnimation.addUpdateListener { arcAnimator ->
                gradientArcLineAnimationView.updateProgress(arcAnimator.animatedValue as Float)
                // The view is tagged "show" only when it has at least two points to draw. This tag
                // decides whether the hide pass fades the line or resets it.
                if (backToOriginLocations.size >= 2) gradientArcLineAnimationView.markShown()
                homeMapState.applyOnMap {
                    if (backToOriginLocations.size < 2) return@applyOnMap
                    gradientArcLineAnimationView.updatePoints(
                        backToOriginLocations.map { projectionHandler.toScreenLocation(it) },
                        lineColors,
                        shadowColorLazy
                    )
                }
            }
            play(arcLineAnimation)
        }
    }

    private fun buildFlatLineAnimation(
        duration: Long,
        lineColors: List<Int>,
        destinationLocations: List<LatLng>
    ): AnimatorSet {
        return AnimatorSet().apply {
            val flatLineAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
            val lineAnimationView = LineAnimationView(context)
            val mapMarker = MapLocationMarker(lineAnimationView)
            flatLineAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationStart(animator: Animator) {
                    homeMapState.applyOnMap {
                        flatLine?.let { detach(it) }
                        flatLine = mapMarker.apply { attach(this) }
                    }
                }
            })
            flatLineAnimator.addUpdateListener { animation ->
                lineAnimationView.updateProgress(animation.animatedValue as Float)
                if (destinationLocations.size >= 2) lineAnimationView.markShown()
                homeMapState.applyOnMap {
                    if (destinationLocations.size < 2) return@applyOnMap
                    val points = destinationLocations.map { projectionHandler.toScreenLocation(it) }
                    lineAnimationView.updatePoints(
                        points,
                        lineColors,
                        shadowColorLazy,
                        false
                    )
                }
            }
            play(flatLineAnimator)
        }
    }

    private fun buildLineAnimations(
        duration: Long,
        lineColors: List<Int>,
        locationPairs: List<Pair<LatLng, LatLng>>,
        delayMillis: Long
    ): AnimatorSet {
        return AnimatorSet().apply {
            val animators = mutableListOf<Animator>().apply {
                locationPairs.forEach { locationPair ->
                    add(
                        ValueAnimator.ofFloat(0f, 1f).setDuration(duration).apply {
                            val lineAnimationView = LineAnimationView(context).apply {
                                // The tag lets a later run find and replace this segment, and lets
                                // updateLinePoints reach it on map moves.
                                tag = locationPair.key()
                            }
                            val mapMarker = MapLocationMarker(lineAnimationView)
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animator: Animator) = Unit
                                override fun onAnimationEnd(animator: Animator) = Unit
                                override fun onAnimationCancel(animator: Animator) = Unit

                                override fun onAnimationStart(animator: Animator) {
                                    homeMapState.applyOnMap {
                                        // A segment already drawn for the same key is detached
                                        // first, so a replay never stacks two views for one
                                        // segment.
                                        lineMarkers.find { it.customView.tag == locationPair.key() }?.let { previous ->
                                            detach(previous)
                                            lineMarkers.remove(previous)
                                        }
                                        lineMarkers.add(mapMarker)
                                        attach(mapMarker)
                                    }
                                }
                            })
                            // The marker is looked up by tag at every frame, so the update does
                            // nothing until onAnimationStart has attached it.
                            addUpdateListener { valueAnimator ->
                                val lineMarker = lineMarkers.find { it.customView.tag == locationPair.key() }
                                    ?: return@addUpdateListener
                                val lineView = lineMarker.customView as LineAnimationView
                                lineView.updateProgress(
                                    valueAnimator.animatedValue as Float
                                )
                                homeMapState.applyOnMap {
                                    lineView.updatePoints(
                                        listOf(locationPair.first, locationPair.second).map {
                                            projectionHandler.toScreenLocation(it)
                                        },
                                        lineColors,
                                        shadowColorLazy,
                                        true
                                    )
                                }
                            }
                        }
                    )
                }
            }
            playTogether(animators)
        }
    }

    /**
     * After hide() both values are null, so map moves do not redraw lines that were removed.
     */
    private fun updateMapOverlays() {
        val gradient = lineColorGradient ?: return
        val locationPair = lastPair ?: return

        val originLocationsEndPoint = originLocations(locationPair)
        val routePairs = routePairs(locationPair)
        val destinationLocations = destinationLocations(locationPair)

        homeMapState.applyOnMap {
            // update arc Line
            updateArcPoints(
                points = originLocationsEndPoint.map { projectionHandler.toScreenLocation(it) },
                lineGradient = gradient,
                shadowColor = shadowColorLazy
            )

            // update flat Line
            updateFlatLinePoints(
                points = destinationLocations.map { projectionHandler.toScreenLocation(it) },
                lineGradient = gradient,
                shadowColor = shadowColorLazy
            )

            // update route Line
            routePairs.forEach { pair ->
                updateLinePoints(
                    key = pair.key(),
                    points = listOf(pair.first, pair.second).map {
                        projectionHandler.toScreenLocation(it)
                    },
                    lineColors = defaultColors(),
                    shadowColor = shadowColorLazy
                )
            }
        }
    }

    /**
     * If the view still needs layout, the fit waits for its next layout pass. The listener removes
     * itself, so it fits only once.
     */
    private fun fitCameraOnLayout(viewToPostOn: View?) {
        if (viewToPostOn == null) {
            fitCameraToMarkers()
            return
        }
        if (ViewCompat.isLaidOut(viewToPostOn) && !viewToPostOn.isLayoutRequested) {
            fitCameraToMarkers()
        } else {
            viewToPostOn.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    fitCameraToMarkers()
                }
            })
        }
    }

    /**
     * With fewer than two locations there is no area to frame, so the camera stays where it is.
     */
    private fun fitCameraToMarkers() {
        homeMapState.applyOnMap {
            val locations = provideLocationPair().all().map { it.position }
            if (locations.size < 2) return@applyOnMap

            // The bounds take in every location and the camera animates to them over 1000 ms.
            LatLngBounds.Builder()
                .also { builder ->
                    locations
                        .sortedBy { it.latitude }
                        .sortedBy { it.longitude }
                        .forEach { builder.including(it) }
                }
                .build()
                .let { bounds ->
                    CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        EdgePadding(48.dp, 8.dp, 48.dp, 8.dp)
                    )
                }
                .let { cameraUpdate ->
                    camera.animate(cameraUpdate, 1000, {})
                }
        }
    }

    private fun updateLabelPositions(colors: Pair<Int, Int>?) {
        // If any location lacks a position, the !! throws. The failure is swallowed and no label
        // is repositioned on this move.
        val originAndDestinations = runCatching {
            provideLocationPair().originAndDestinations().map { it.position!! }
        }.getOrNull() ?: return
        homeMapState.applyOnMap {
            markers.forEach { marker ->
                val index = originAndDestinations.indexOf(marker.position)
                (marker.view.customView as? MapLocationLabelView)?.updatePosition(
                    projectionHandler.toScreenLocation(marker.position),
                    if (index == 0) colors?.first else colors?.second
                )
                (marker.view.customView as? ImageView)
                    ?.positionImageView(
                        projectionHandler.toScreenLocation(
                            marker.position
                        )
                    )
            }
        }
    }

    /**
     * The translation centers the image on the given screen point. For point.x = 300, left = 0 and
     * width = 40, translationX is 280, so the center lands on 300.
     */
    private fun ImageView.positionImageView(
        point: Point,
        tintLabelTo: Int? = null
    ) {
        Point(
            point.x.minus(left + width / 2),
            point.y.minus(top + height / 2)
        ).apply {
            translationX = x.toFloat()
            translationY = y.toFloat()
        }
        // The tint is applied only when a color is given. The calls in this class never pass one.
        tintLabelTo?.let { labelColor ->
            (this as? ImageView)?.setColorFilter(labelColor)
        }
    }

    private fun updateFlatLinePoints(
        points: List<Point>,
        lineGradient: Pair<Int, Int>,
        shadowColor: Int
    ) {
        // With fewer than two points there is no line to draw, so the current drawing is kept.
        if (points.size < 2) return
        (flatLine?.customView as? LineAnimationView)?.updatePoints(
            points,
            points.mapIndexed { index, _ ->
                if (index == 0)
                    lineGradient.first
                else
                    lineGradient.second
            },
            shadowColor,
            false
        )
    }

    private fun updateArcPoints(
        points: List<Point>,
        lineGradient: Pair<Int, Int>,
        shadowColor: Int
    ) {
        if (points.size < 2) return
        (arcLine?.customView as? GradientArcLineAnimationView)?.updatePoints(
            points,
            points.mapIndexed { index, _ ->
                if (index == 0)
                    lineGradient.first
                else
                    lineGradient.second
            },
            shadowColor
        )
    }

    private fun updateLinePoints(
        key: String,
        points: List<Point>,
        lineColors: List<Int>,
        shadowColor: Int
    ) {
        if (points.size < 2) return
        // No segment with this key is attached, so there is nothing to update.
        val updateLineMarker = lineMarkers.find { it.customView.tag == key } ?: return
        (updateLineMarker.customView as LineAnimationView).updatePoints(
            points,
            lineColors,
            shadowColor,
            true
        )
    }

    /**
     * Only the arc and the flat line use these two tags. Route segments are tagged with their key
     * instead.
     */
    private fun View.markHidden() {
        tag = "hide"
    }

    private fun View.markShown() {
        tag = "show"
    }

    /**
     * The key is built from the two latitudes only, for example "35.7 35.8". Segments with equal
     * latitudes share a tag and replace each other in lineMarkers.
     */
    private fun Pair<LatLng, LatLng>.key() = "${first.latitude} ${second.latitude}"

    /**
     * Resolved from resources on first use and reused afterwards.
     */
    private val shadowColorLazy by lazy {
        ContextCompat.getColor(context, R.color.mapLineShadowColor)
    }
}
