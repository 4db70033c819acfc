/*
 * Shows a suggested pickup move on the map, reading the suggestion from the activity-scoped ride
 * preview view model and filling a bottom panel with the old and new price and the ETA. It draws
 * four map overlays: an origin marker, a destination marker, a connecting line and a tooltip. Once
 * the view is created, the overlays are attached and the camera frames both locations. After fixed
 * delays, an AnimatorSet grows the line, fades in the destination and tooltip, and then runs a
 * breathing loop. Map moves and animation frames reproject both locations through
 * updateMarkerPositions. Accept or reject sets the step to Finished, posts a
 * PickupSuggestionSelectionResult under ResultKey and pops the back stack.
 */
package taxi.tap30.passenger.feature.home.newridepreview.pickupsuggestion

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import at.StepController
import at.StepStates
import ir.dorravo.utils.GeoUtils
import az.LocaleDigits
import app.android.ext.fadeInAndVisible
import bt.AnalyticsLogger
import c20.ScreenPickUpSuggestionBinding
import app.ui.view.dp
import f30.FlowViewModel
import pe.CameraUpdateFactory
import pe.EdgePadding
import cartography.map.repeat
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView
import taxi.tap30.passenger.feature.home.pickup.PickupDirections
import te.MapOverlayItem
import w10.ColorIds
import w10.DrawableIds
import w10.LayoutIds
import w10.StringIds
import x10.PickupAnalyticsEvents
import app.map.api.projectionHandler

/**
 * Passes the PickupSuggestion map mode to the base screen, which supplies mapState, setPadding,
 * setResult and fragmentScope used below.
 */
class PickupSuggestionScreen :
    AbstractRequestRideScreen(
        HomeMapState.HomeMapMode.PickupSuggestion
    ) {

    override val layoutId: Int
        get() = LayoutIds.screen_pick_up_suggestion

    /**
     * Scoped to the activity, so the suggestion set by an earlier screen in the same activity is
     * visible here.
     */
    private val rideViewModelLazy by activityViewModel<RidePreviewViewModel>()

    /**
     * Read once on first access and then cached, so later changes to currentPickupSuggestion are
     * not seen by this screen; the value may be null.
     */
    private val pickupSuggestion by lazy { rideViewModelLazy.currentPickupSuggestion }

    private val viewBinding by viewBound(ScreenPickUpSuggestionBinding::bind)

    private val stepController by inject<StepController>()

    /**
     * Created lazily because it needs a context; its 16dp size must match the 16.dp passed to
     * centerViewAt, or the marker will not sit centered on its point.
     */
    private val originMarker by lazy {
        MapOverlayItem(
            ImageView(requireContext()).apply {
                ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
                layoutParams = ViewGroup.LayoutParams(16.dp, 16.dp)
                setImageResource(DrawableIds.marker_pickup_suggestion_origin)
                ViewCompat.setElevation(this, 4.dp.toFloat())

            }
        )
    }

    /**
     * Starts fully transparent and is faded in only when the line growth ends; its 20dp size
     * matches the centerViewAt call in updateMarkerPositions.
     */
    private val destinationMarker by lazy {
        MapOverlayItem(
            ImageView(requireContext()).apply {
                ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
                layoutParams = ViewGroup.LayoutParams(20.dp, 20.dp)
                setImageResource(DrawableIds.marker_pickup_suggestion)
                ViewCompat.setElevation(this, 4.dp.toFloat())
                alpha = 0f
            }
        )
    }

    /**
     * Dereferences the suggestion with !!, so it must first be touched only after onViewCreated
     * has checked for null. The initial line endpoints are projected once here;
     * updateMarkerPositions keeps them current afterwards.
     */
    private val lineView by lazy {
        val pS = pickupSuggestion!!
        val requireContext = requireContext()
        MapOverlayItem(
            LineAnimationView(requireContext).also {
                mapState.applyOnMap {
                    val start = projectionHandler.toScreenLocation(pS.oldLocation)
                    val end = projectionHandler.toScreenLocation(pS.newLocation)
                    val color = ContextCompat.getColor(
                        requireContext(),
                        ColorIds.pickupSuggestionColor
                    )
                    it.updatePoints(
                        listOf(start, end),
                        listOf(color, color),
                        ContextCompat.getColor(
                            it.context,
                            ColorIds.mapPickupLineShadowColor
                        ),
                        true
                    )
                }
            }
        )
    }

    var isOnTopSide: Boolean = false

    /**
     * Faded to alpha 0 as soon as it is created, so the tooltip stays hidden until the line
     * animation finishes.
     */
    private val tooltipView by lazy {
        val requireContext = requireContext()
        MapOverlayItem(
            MapLocationLabelView.create(
                requireContext,
                getString(StringIds.pickup_suggestion_map_tootip_title),
                DrawableIds.marker_pickup_suggestion,
                false,
                true
            ).also {
                it.animate().alpha(0f).start()
                ViewCompat.setElevation(it, 4.dp.toFloat())
            }

        )
    }

    /**
     * Plays in sequence a 200 ms step that repositions overlays on each frame, then an 800 ms
     * decelerated line growth, then a 1000 ms hold, then a nested 1900 ms breathing plus 800 ms
     * set passed to repeat().
     */
    val animator by lazy {
        AnimatorSet().also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                // Resets the tooltip alpha and line progress and re-places the overlays, so every
                // start begins from an empty line at current screen positions.
                override fun onAnimationStart(animation: Animator) {
                    tooltipView.customView.alpha = 0f
                    (lineView.customView as? LineAnimationView?)?.updateProgress(0f)
                    updateMarkerPositions()
                }
            })
            it.playSequentially(
                ValueAnimator.ofFloat(0f, 1f).setDuration(200).also {
                    it.addUpdateListener {
                        updateMarkerPositions()
                    }
                },
                ValueAnimator.ofFloat(0f, 1f).setDuration(800).also {
                    it.interpolator = DecelerateInterpolator()
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        // The origin marker appears as soon as the line begins to grow.
                        override fun onAnimationStart(animation: Animator) {
                            originMarker.customView.fadeInAndVisible(isVisible = true)
                        }
                    })

                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        // Only after the line reaches full length do the destination marker and
                        // the tooltip (over 300 ms) fade in.
                        override fun onAnimationEnd(animation: Animator) {
                            destinationMarker.customView.fadeInAndVisible(isVisible = true)
                            tooltipView.customView.animate().alpha(1f)
                                .setInterpolator(DecelerateInterpolator()).setDuration(300).start()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                    // Feeds the decelerated 0 to 1 fraction to the line as its drawn progress, so
                    // the line grows quickly at first and slows near the new location.
                    it.addUpdateListener {
                        (lineView.customView as? LineAnimationView?)?.updateProgress(it.animatedValue as Float)
                    }
                },
                ValueAnimator.ofFloat(1f).setDuration(1000),
                AnimatorSet().also {
                    it.playSequentially(
                        ValueAnimator.ofFloat(0f, 1f).setDuration(1900).also {
                            it.addUpdateListener {
                                (lineView.customView as? LineAnimationView?)?.updateBreathing(it.animatedValue as Float)
                            }
                        },
                        ValueAnimator.ofFloat(0f, 1f).setDuration(800)
                    )
                    it.repeat()
                }
            )
        }
    }

    private val flowViewModelLazy = navArgs<FlowViewModel>()
    private var tooltipPosition: Point? = null


    /**
     * Registered with the fragment as lifecycle owner, so this observer survives view recreation,
     * unlike the view-scoped observer added in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeMapMoves()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the overlays are detached, so no animator callback moves an overlay
        // that is no longer on the map.
        animator.cancel()

        mapState.applyOnMap {
            detach(originMarker)
            detach(destinationMarker)
            detach(lineView)
            detach(tooltipView)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts 32dp lower and invisible, then slides up and fades in.
        viewBinding.pickupSuggestionBottomView.translationY = 32.dp.toFloat()
        viewBinding.pickupSuggestionBottomView.alpha = 0f
        AnalyticsLogger.log(PickupAnalyticsEvents.getPickupSuggestionShowEvent())

        viewBinding.pickupSuggestionBottomView.animate().translationY(0f).alpha(1f)
            .setInterpolator(DecelerateInterpolator()).start()

        viewBinding.pickupSuggestionOldPriceValue.apply {
            // Adds strike-through to the old price while keeping the existing paint flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // A local copy lets the compiler smart-cast it to non-null after the check below, and the
        // click lambdas capture it.
        val pickupSuggestion = pickupSuggestion

        if (pickupSuggestion == null) {
            findNavController().popBackStack()
            return
        }

        // A new price is shown only when it is present (not -1L) and differs from the old one. For
        // example, old 50000 and new 50000 hides it, and new -1 also hides it.
        val isShowingNewPrice = pickupSuggestion.newPassengerShare != -1L
                && pickupSuggestion.newPassengerShare != pickupSuggestion.oldPassengerShare
        val isShowingNewEta = pickupSuggestion.etaText != null
        // The separator is kept only when both the price and the ETA rows are visible.
        if (!isShowingNewPrice || !isShowingNewEta) {
            viewBinding.priceSeparator.root.visibility = View.GONE
        }

        if (!isShowingNewEta) {
            viewBinding.pickupSuggestionEtaTitleText.visibility = View.GONE
            viewBinding.pickupSuggestionNewEtaValue.visibility = View.GONE

        } else {
            viewBinding.pickupSuggestionNewEtaValue.text =
                getString(StringIds.pickup_time_format, pickupSuggestion.etaText!!)
        }

        if (!isShowingNewPrice) {
            viewBinding.pickupSuggestionPriceTitle.visibility = View.GONE
            viewBinding.pickupSuggestionNewPriceValue.visibility = View.GONE
            viewBinding.pickupSuggestionOldPriceIcon.visibility = View.GONE
            viewBinding.pickupSuggestionOldPriceValue.visibility = View.GONE
        } else {
            // Both prices are formatted through LocaleDigits with the same flag, so the old and
            // new values look alike.
            viewBinding.pickupSuggestionOldPriceValue.text =
                LocaleDigits.toPersianDigits(pickupSuggestion.oldPassengerShare, true)

            viewBinding.pickupSuggestionNewPriceValue.text =
                LocaleDigits.toPersianDigits(pickupSuggestion.newPassengerShare, true)
        }

        // Rejecting still returns newLocation in the result, but with agreed set to false, and
        // does not notify the view model.
        viewBinding.rejectPickupSuggestionButton.setSafeOnClickListener {
            stepController.setCurrentStep(StepStates.Finished)
            setResult(
                ResultKey,
                PickupSuggestionSelectionResult(agreed = false, location = pickupSuggestion.newLocation)
            )
            findNavController().popBackStack()
            AnalyticsLogger.log(PickupAnalyticsEvents.getPickupSuggestionDeclineEvent())

        }

        // Posted so the panel has been measured; its height becomes the map's bottom padding. The
        // camera fits both locations and then recenters on the old pickup, ahead of the animated
        // framing launched below.
        viewBinding.pickupSuggestionBottomView.post {
            if (viewBinding.pickupSuggestionBottomView == null) return@post
            setPadding(0, 0, 0, viewBinding.pickupSuggestionBottomView.height)
            mapState.applyOnMap {
                camera.move(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder()
                            .including(pickupSuggestion.oldLocation)
                            .including(pickupSuggestion.newLocation)
                            .build(),
                        EdgePadding(32.dp)
                    )
                )
                camera.move(
                    CameraUpdateFactory.newLatLng(
                        pickupSuggestion.oldLocation
                    )
                )
            }

        }


        // Opens the shared guide screen with this feature's description text.
        viewBinding.pickupSuggestionGuide.root.setOnClickListener {
            findNavController().navigate(
                PickupDirections.actionGlobalGuideScreenDestination(
                    getString(StringIds.pickup_suggestion_guide_description)
                )
            )
        }

        // The view model is told about the acceptance before the step, the result and the
        // navigation change.
        viewBinding.acceptPickupSuggestionButton.setSafeOnClickListener {
            rideViewModelLazy.acceptPickupSuggestion(pickupSuggestion)
            stepController.setCurrentStep(StepStates.Finished)
            setResult(
                ResultKey,
                PickupSuggestionSelectionResult(agreed = true, location = pickupSuggestion.newLocation)
            )
            findNavController().popBackStack()
            AnalyticsLogger.log(PickupAnalyticsEvents.getPickupSuggestionAcceptEvent())

        }

        // Bound to the view lifecycle, so overlay repositioning stops when the view is destroyed.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            updateMarkerPositions()
        }

        mapState.applyOnMap {
            attach(lineView)
            attach(destinationMarker)
            attach(originMarker)
            attach(tooltipView)
        }

        // Timeline: wait 500 ms, animate the camera over 500 ms to fit both points with 64dp
        // padding, wait 800 ms, then start the overlay animation.
        fragmentScope.launch {
            delay(500)
            mapState.applyOnMap {
                camera.animate(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.Builder()
                            .including(pickupSuggestion.oldLocation)
                            .including(pickupSuggestion.newLocation).build(),
                        EdgePadding(64.dp)
                    ),
                    500
                )
            }
            delay(800)
            animator.start()
        }
    }

    /**
     * Computes a tooltip anchor: horizontally centered on the new location, and above it when the
     * new location is north of the old one. For example, with the point at (500, 800), a tooltip
     * of 200x60 and 16.dp equal to 48px, a north move gives (400, 788).
     */
    private fun observeMapMoves() {
        mapState.onMapMoved.observe(this) {
            if (it != null) {
                mapState.applyOnMap {
                    if (tooltipView != null) {
                        val pickupSuggestion = pickupSuggestion ?: return@applyOnMap
                        val screenLocation =
                            projectionHandler.toScreenLocation(pickupSuggestion.newLocation)
                        val onTopSide =
                            GeoUtils.isToNorthOf(
                                pickupSuggestion.newLocation,
                                pickupSuggestion.oldLocation
                            )
                        tooltipPosition = Point(
                            screenLocation.x - (tooltipView.customView.width / 2),
                            if (onTopSide) {
                                screenLocation.y - (tooltipView.customView.height) + 16.dp
                            } else {
                                screenLocation.y + (tooltipView.customView.height) - 16.dp
                            }
                        )
                    }
                }
            }

        }
    }

    /**
     * Reprojects both locations on every call, so it must run on each map move or frame for the
     * overlays to track the map. It returns silently when there is no suggestion.
     */
    private fun updateMarkerPositions() {
        mapState.applyOnMap {
            val pickupSuggestion = pickupSuggestion ?: return@applyOnMap
            val start = projectionHandler.toScreenLocation(pickupSuggestion.oldLocation)
            val end = projectionHandler.toScreenLocation(pickupSuggestion.newLocation)
            val color = ContextCompat.getColor(requireContext(), ColorIds.pickupSuggestionColor)
            (lineView.customView as LineAnimationView).updatePoints(
                listOf(start, end), listOf(color, color), ContextCompat.getColor(
                    requireContext(),
                    ColorIds.mapPickupLineShadowColor
                ), true
            )
            (originMarker.customView as ImageView).centerViewAt(start, 16.dp, 16.dp)
            (destinationMarker.customView as ImageView).centerViewAt(end, 20.dp, 20.dp)
            (tooltipView.customView as MapLocationLabelView).updatePosition(end)
        }
    }

    /**
     * Offsets the view by half the given size so its center lands on q. For q=(300,500) and a size
     * of 20, it is placed at (290,490); odd sizes lose the half pixel to integer division.
     */
    private fun View.centerViewAt(q: Point, width: Int, height: Int) {
        this.x = q.x.toFloat() - width / 2
        this.y = q.y.toFloat() - height / 2
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    companion object {

        /**
         * Key under which setResult publishes the user's choice to the screen that opened this
         * one.
         */
        object ResultKey

        /**
         * location is always the suggested new pickup; agreed tells whether the user accepted it.
         */
        data class PickupSuggestionSelectionResult(val agreed: Boolean, val location: LatLng)
    }
}
