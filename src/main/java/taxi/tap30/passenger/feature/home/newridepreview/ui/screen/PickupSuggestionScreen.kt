/*
 * Shows a suggested pickup point next to the passenger's original one. It draws four overlay views
 * on the map, fills a bottom sheet comparing ETA and price, and sends the passenger's choice back
 * through setResult before popping itself. The suggestion is read once from the activity-scoped
 * RidePreviewViewModel; if there is none, the screen pops right away and no overlay is created or
 * torn down. After the view is created, the camera fits both points, then a chained animator draws
 * the connecting line and reveals the markers. Every map move re-projects the two locations to
 * screen pixels so the overlays follow the camera.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import analytics.AnalyticsLogger
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import app.ui.view.dp
import events.PickupSuggestionEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import map.MapLocationLabelView
import mapcore.CameraUpdateFactory
import app.map.model2.MapPadding
import cartography.map.repeat
import mapmarker.MarkerHolder
import mapscreen.MapScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridepreview.viewmodel.RidePreviewViewModel
import ridestep.RideStep
import ridestep.RideStepViewModel
import taxi.tap30.passenger.PickUpSuggestion
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPickUpSuggestionBinding
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup.LineAnimationView
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup.RequestRideScreenDirections
import ui.safeclick.setSafeOnClickListener
import app.android.ext.fadeInAndVisible
import app.android.ext.isToNorthOf
import utils.toPersianDigits
import taxi.tap30.passenger.extension.viewBound
import app.map.api.projectionHandler

class PickupSuggestionScreen : AbstractRequestRideScreen(MapScreen.PickupSuggestion) {

    override val layoutId = R.layout.screen_pick_up_suggestion
    val viewBinding: ScreenPickUpSuggestionBinding by viewBound(ScreenPickUpSuggestionBinding::bind)
    private val viewModel: RidePreviewViewModel by activityViewModel()
    /**
     * Lazy, so the first read is cached for the fragment's lifetime. Null means there is no
     * suggestion; onViewCreated and onDestroyView both test for it before any overlay property is
     * touched.
     */
    val suggestion by lazy { viewModel.getCurrentPickupSuggestion() }
    private var labelPoint: Point? = null // Calculated label position
    var isOnTopSide: Boolean = false // Whether label is on top/north or bottom/south
    private val stepController by inject<RideStepViewModel>()

    /**
     * The marker drawn at the old location is 16dp square; updateOverlays centers it with the same
     * 16dp size, so the two values must change together.
     */
    val originMarker by lazy {
        ImageView(requireContext()).apply {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
            layoutParams = ViewGroup.LayoutParams(16.dp, 16.dp)
            setImageResource(R.drawable.marker_pickup_suggestion_origin) // current
            ViewCompat.setElevation(this, 4.dp.toFloat())
        }.let { MarkerHolder(it) }
    }
    /**
     * The marker at the suggested location is 20dp square and starts at alpha 0; it only appears
     * when the line-drawing animation ends.
     */
    val pickupMarker by lazy {
        ImageView(requireContext()).apply {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
            layoutParams = ViewGroup.LayoutParams(20.dp, 20.dp)
            setImageResource(R.drawable.marker_pickup_suggestion) // suggested
            ViewCompat.setElevation(this, 4.dp.toFloat())
            alpha = 0f
        }.let { MarkerHolder(it) }
    }
    /**
     * The !! throws if there is no suggestion, so this must only be first accessed after the null
     * check in onViewCreated. On creation it draws the segment once from projected screen points,
     * using the same color at both ends plus a shadow color.
     */
    val lineView by lazy {
        val suggestion = suggestion!!
        val view = LineAnimationView(requireContext())
        mapStateManager.applyOnMap {
            val oldScreen = projectionHandler.toScreenLocation(suggestion.oldLocation)
            val newScreen = projectionHandler.toScreenLocation(suggestion.newLocation)
            val color = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
            view.updatePoints(
                listOf(oldScreen, newScreen),
                listOf(color, color),
                ContextCompat.getColor(view.context, R.color.mapPickupLineShadowColor),
                true
            )
        }
        MarkerHolder(view)
    }
    /**
     * The label starts an immediate fade to alpha 0 and is faded back in over 300 ms when the line
     * finishes drawing.
     */
    val labelView by lazy {
        val tooltipText = getString(R.string.pickup_suggestion_map_tootip_title)
        val view = MapLocationLabelView.create(
            requireContext(),
            tooltipText,
            R.drawable.marker_pickup_suggestion,
            false,
            true,
        ).apply {
            animate().alpha(0f).start()
            ViewCompat.setElevation(this, 4.dp.toFloat())
        }
        MarkerHolder(view)
    }

    /**
     * The sequence is a 200 ms overlay-refresh pass, an 800 ms line draw, a 1000 ms pause, and
     * then the breathing set. The breathing therefore begins 2000 ms after start() is called.
     */
    val animator by lazy {
        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                // Resets the label to invisible and the line to zero progress, so each run starts
                // from an empty line at positions re-projected for the current camera.
                override fun onAnimationStart(animation: Animator) {
                    labelView.customView.alpha = 0f
                    (lineView.customView as? LineAnimationView)?.updateProgress(0f)
                    updateOverlays()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Only calls updateOverlays on each frame, which keeps the overlays aligned with the
            // camera for the first 200 ms.
            val surgeFadeInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200L
                addUpdateListener {
                    updateOverlays()
                }
            }

            // The decelerated 0..1 fraction drives the line's drawn progress. Its start listener
            // shows the origin marker, and its end listener reveals the pickup marker and the
            // label.
            val moveAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(800L)
                .apply {
                    interpolator = DecelerateInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            originMarker.customView.fadeInAndVisible(animate = true)
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            pickupMarker.customView.fadeInAndVisible(animate = true)
                            labelView.customView.animate().alpha(1f).setInterpolator(
                                DecelerateInterpolator()
                            ).setDuration(300L).start()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addUpdateListener {
                        (lineView.customView as? LineAnimationView)?.updateProgress(it.animatedValue as Float)
                    }
                }


            // A single-value animator, used only as a 1000 ms pause in the sequence.
            val waitTime = ValueAnimator.ofFloat(1f).setDuration(1000L)
            // One breathing pass feeds 0..1 into updateBreathing over 1900 ms. fadeAway has no
            // update listener, so it only adds 800 ms of idle time after the breathing pass.
            val breathingAnim = AnimatorSet().apply {
                val oneSec = ValueAnimator.ofFloat(0f, 1f).setDuration(1900L).apply {
                    addUpdateListener {
                        (lineView.customView as? LineAnimationView)?.updateBreathing(it.animatedValue as Float)
                    }
                }

                val fadeAway = ValueAnimator.ofFloat(0f, 1f).setDuration(800L)
                playSequentially(
                    oneSec,
                    fadeAway
                )
                repeat()
            }
            this.playSequentially(surgeFadeInAnim, moveAnim, waitTime, breathingAnim)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so this observer uses the fragment itself
        // as lifecycle owner instead of the view's lifecycle owner.
        observeMapMoves()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // The sheet starts 32dp lower and fully transparent, then slides up and fades in.
            pickupSuggestionBottomView.translationY = 32.dp.toFloat()
            pickupSuggestionBottomView.alpha = 0f

            AnalyticsLogger.log(PickupSuggestionEvents.pickupSuggestionShowEvent)

            viewBinding.pickupSuggestionBottomView.animate().translationY(0f)
                .alpha(1f).setInterpolator(DecelerateInterpolator()).start()


            pickupSuggestionOldPriceValue.paintFlags =
                pickupSuggestionOldPriceValue.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG


            // Pops before any overlay is attached. lineView would throw on a null suggestion, and
            // onDestroyView repeats this check for the same reason.
            if (suggestion == null) {
                findNavController().popBackStack()
                return
            }

            val suggestion = suggestion!!

            // A newPassengerShare of -1 marks a missing new price, and an unchanged price is also
            // hidden. For example, old 50000 and new 50000 give false, so all four price views are
            // hidden. The separator stays only when both price and ETA are shown.
            val hasPriceInfo =
                suggestion.newPassengerShare != -1L && suggestion.newPassengerShare != suggestion.oldPassengerShare
            val hasEtaInfo = suggestion.etaText != null

            if (!hasPriceInfo || !hasEtaInfo) {
                priceSeparator.root.isVisible = false
            }

            if (!hasEtaInfo) {
                pickupSuggestionEtaTitleText.isVisible = false
                pickupSuggestionNewEtaValue.isVisible = false
            } else {
                pickupSuggestionNewEtaValue.text =
                    getString(R.string.pickup_time_format, suggestion.etaText!!)
            }

            if (!hasPriceInfo) {
                pickupSuggestionPriceTitle.isVisible = false
                pickupSuggestionNewPriceValue.isVisible = false
                pickupSuggestionOldPriceIcon.isVisible = false
                pickupSuggestionOldPriceValue.isVisible = false
            } else {
                pickupSuggestionOldPriceValue.text = suggestion.oldPassengerShare.toPersianDigits(true)
                pickupSuggestionNewPriceValue.text = suggestion.newPassengerShare.toPersianDigits(true)
            }


            // Rejecting still returns the new location, with agreed set to false. The ride step
            // and the result are set before the pop, and the event is logged afterwards.
            rejectPickupSuggestionButton.setSafeOnClickListener {
                stepController.setCurrentStep(RideStep.PickupSuggestionDismissed)
                setResult(ResultKey, PickupSuggestionSelectionResult(false, suggestion.newLocation))
                findNavController().popBackStack()

                AnalyticsLogger.log(PickupSuggestionEvents.pickupSuggestionDeclineEvent)

            }

            // Posted so the sheet has been laid out and its measured height can be used as the
            // map's bottom padding.
            viewBinding.pickupSuggestionBottomView.post {
                fitSuggestionBounds(suggestion)
            }

            viewBinding.pickupSuggestionGuide.root.setOnClickListener { view ->
                openGuideScreen(view)
            }

            // Unlike reject, this first tells the view model to accept the suggestion, then
            // returns agreed set to true with the new location.
            acceptPickupSuggestionButton.setSafeOnClickListener {
                viewModel.acceptPickupSuggestion(suggestion)
                stepController.setCurrentStep(RideStep.PickupSuggestionDismissed)
                setResult(ResultKey, PickupSuggestionSelectionResult(true, suggestion.newLocation))
                findNavController().popBackStack()

                AnalyticsLogger.log(PickupSuggestionEvents.pickupSuggestionAcceptEvent)
            }

            // This observer is bound to the view lifecycle and re-projects the overlays on every
            // map move while the view exists.
            val mapUpdate = mapStateManager.onMapMoved
            mapUpdate.observe(viewLifecycleOwner) {
                updateOverlays()
            }

            // Attaching the overlays is the first access to each lazy holder, which is where the
            // views are built.
            mapStateManager.applyOnMap {
                attach(lineView)
                attach(pickupMarker)
                attach(originMarker)
                attach(labelView)
            }

            // Timeline: 500 ms after view creation, the camera animates over 500 ms to the bounds
            // of both points with 64dp padding. 800 ms after that animation is requested, the
            // overlay animator starts.
            fragmentScope.launch {
                delay(500)
                mapStateManager.applyOnMap {
                    suggestion.let { suggestion ->
                        camera.animate(
                            CameraUpdateFactory.newLatLngBounds(
                                LatLngBounds.Builder()
                                    .including(suggestion.oldLocation)
                                    .including(suggestion.newLocation)
                                    .build(),
                                MapPadding(64.dp)
                            ),
                            500
                        )
                    }
                }

                delay(800)
                animator.start()
            }

        }
    }

    companion object {
        /**
         * Marker key under which PickupSuggestionSelectionResult is delivered through setResult.
         * agreed tells whether the passenger accepted, and location is always the suggested
         * newLocation.
         */
        object ResultKey
        data class PickupSuggestionSelectionResult(val agreed: Boolean, val location: LatLng)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no suggestion, none of the lazy overlays or the animator were created; touching
        // them here would create them, and lineView would throw.
        if (suggestion == null) return
        animator.cancel()
        mapStateManager.applyOnMap {
            detach(originMarker)
            detach(pickupMarker)
            detach(lineView)
            detach(labelView)
        }
    }

    /**
     * Positions a view so that its center lands on the given screen point.
     */
    fun placeViewAt(view: View, center: Point, widthPx: Int, heightPx: Int) {
        // Integer division centers the view. For example, center (300, 600) with a 60 × 60 px view
        // gives x = 270 and y = 570.
        val left = center.x - widthPx / 2
        val top = center.y - heightPx / 2
        view.x = left.toFloat()
        view.y = top.toFloat()
    }

    /**
     * Computes a label anchor on each non-null map state. x is the projected new point minus half
     * the label width, and y is shifted by the label height minus 16dp, up or down. For example,
     * with new point (500, 800), a 200 × 100 label and 16dp as 48 px, the top side gives (400,
     * 748).
     */
    fun observeMapMoves() {
        mapStateManager.onMapMoved.observe(this@PickupSuggestionScreen) { mapState ->
            mapState?.let {
                mapStateManager.applyOnMap {
                    labelView?.let {
                        val suggestion = suggestion ?: return@applyOnMap
                        val newScreen = projectionHandler.toScreenLocation(suggestion.newLocation)

                        // Label goes above the new location if it lies north of the old one
                        val onTopSide = suggestion.newLocation.isToNorthOf(suggestion.oldLocation)
                        labelPoint = Point(
                            newScreen.x - labelView.customView.width / 2,
                            if (onTopSide) newScreen.y - labelView.customView.height + 16.dp else newScreen.y + labelView.customView.height - 16.dp
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared by map-move events, the animator's start callback and each frame of the first 200 ms
     * pass. It re-projects both locations, redraws the line, centers each marker with its own
     * size, and moves the label to the new point.
     */
    fun updateOverlays() {
        mapStateManager.applyOnMap {
            val suggestion = suggestion ?: return@applyOnMap
            val oldScreen = projectionHandler.toScreenLocation(suggestion.oldLocation)
            val newScreen = projectionHandler.toScreenLocation(suggestion.newLocation)

            val color = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
            (lineView.customView as LineAnimationView).updatePoints(
                listOf(oldScreen, newScreen),
                listOf(color, color),
                ContextCompat.getColor(requireContext(), R.color.mapPickupLineShadowColor),
                true
            )

            // Update view positions
            placeViewAt((originMarker.customView as ImageView), oldScreen, 16.dp, 16.dp)
            placeViewAt((pickupMarker.customView as ImageView), newScreen, 20.dp, 20.dp)

            val label = (labelView.customView as MapLocationLabelView)
            label.updatePosition(newScreen)
        }
    }

    /**
     * Pads the map bottom by the sheet's height so the points are not hidden behind it. It fits
     * both locations with 32dp padding, then recenters on the old location without a zoom
     * argument. Both moves are instant, unlike the animated fit that runs later in onViewCreated.
     */
    private fun fitSuggestionBounds(pickupSuggestion: PickUpSuggestion) {
        if (viewBinding.pickupSuggestionBottomView == null) return
        setPadding(0, 0, 0, viewBinding.pickupSuggestionBottomView.height)
        mapStateManager.applyOnMap {
            camera.move(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder().including(pickupSuggestion.oldLocation)
                        .including(pickupSuggestion.newLocation).build(),
                    MapPadding(32.dp)
                )
            )
            camera.move(CameraUpdateFactory.newLatLng(pickupSuggestion.oldLocation))
        }
    }

    /**
     * Opens the global guide destination, passing the pickup suggestion guide text as its
     * argument.
     */
    private fun openGuideScreen(view: View) {
        val navController = findNavController()
        val destination = RequestRideScreenDirections.actionGlobalGuideScreenDestination(
            getString(R.string.pickup_suggestion_guide_description)
        )
        navController.navigate(destination)
    }

}
