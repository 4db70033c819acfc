/*
 * Shows a suggested pickup point next to the passenger's original one on the map, and lets the
 * user accept or reject it, returning the choice to the previous destination. The four map
 * overlays (origin marker, suggestion marker, connecting line and label) are created lazily,
 * attached when the view is created and detached when it is destroyed. updatePickupRoute projects
 * both locations to screen points and moves the line and markers there; it runs on every map move
 * and on every frame of the first animation step. After the view is created, a coroutine waits,
 * animates the camera to fit both points, then starts an AnimatorSet. That set fades in, draws the
 * line, pauses, then runs a breathing set.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.pickup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.view.DimensionUtils
import app.analytics.events2.AnalyticsEvents
import mapcore.CameraUpdateFactory
import app.map.model2.MapPadding
import cartography.map.repeat
import logging.AnalyticsLogger
import markers.MarkerHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenPickUpSuggestionBinding
import map.MapLocationLabelView
import app.android.ext.fadeInAndVisible
import app.android.ext.isToNorthOf
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import navargs.PickupSuggestionScreenArgs
import taxi.tap30.passenger.feature.home.ride.request.ui.screen.AbstractRequestRideScreen
import screens.MapScreen
import ui.safeclick.setSafeOnClickListener
import app.map.api.projectionHandler

/**
 * Expects args.suggestion to carry both locations, both passenger shares and an optional ETA text;
 * every overlay and price field is derived from it.
 */
class PickupSuggestionScreen :
    AbstractRequestRideScreen(
        MapScreen.PickupSuggestion
    ) {

    override val layoutId: Int
        get() = R.layout.screen_pick_up_suggestion

    private val viewBinding: ScreenPickUpSuggestionBinding by viewBound(ScreenPickUpSuggestionBinding::bind)

    private val args: PickupSuggestionScreenArgs by navArgs()

    /**
     * Top-left screen point for the label, recomputed by observeMapMoved on each map move.
     */
    private var labelPosition: Point? = null

    var isOnTopSide = false

    /**
     * A 16dp origin image wrapped for the map. It is lazy so requireContext is only called once
     * the holder is first used, in the attach block of onViewCreated.
     */
    private val originMarker by lazy {
        MarkerHolder(
            ImageView(requireContext()).apply {
                // Forcing left-to-right keeps the marker from being mirrored under a right-to-left
                // locale; the other overlays do the same.
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                // This size must match the width and height passed to positionMarker in
                // updatePickupRoute, or the marker will not be centred on its point.
                layoutParams = ViewGroup.LayoutParams(
                    DimensionUtils.getDp(16),
                    DimensionUtils.getDp(16)
                )
                setImageResource(R.drawable.marker_pickup_suggestion_origin)
                ViewCompat.setElevation(this, DimensionUtils.getDp(4).toFloat())
            }
        )
    }

    /**
     * A 20dp image that starts fully transparent and only appears when the line-drawing step ends.
     */
    private val suggestionMarker by lazy {
        MarkerHolder(
            ImageView(requireContext()).apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
                layoutParams = ViewGroup.LayoutParams(
                    DimensionUtils.getDp(20),
                    DimensionUtils.getDp(20)
                )
                setImageResource(R.drawable.marker_pickup_suggestion)
                ViewCompat.setElevation(this, DimensionUtils.getDp(4).toFloat())
                alpha = 0f
            }
        )
    }

    /**
     * The line between the old and new locations. When created, it projects both locations to
     * screen points and draws them at once. colors gives one entry per point, and both use the
     * same color, so the line has one color.
     */
    private val lineView by lazy {
        MarkerHolder(
            LineAnimationView(requireContext()).apply {
                mapStateManager.applyOnMap {
                    val oldPoint = projectionHandler.toScreenLocation(args.suggestion.oldLocation)
                    val newPoint = projectionHandler.toScreenLocation(args.suggestion.newLocation)
                    val color = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
                    updatePoints(
                        points = listOf(oldPoint, newPoint),
                        colors = listOf(color, color),
                        shadowColor = ContextCompat.getColor(context, R.color.mapPickupLineShadowColor),
                        hasIcon = true
                    )
                }
            }
        )
    }

    /**
     * A label for the suggested point. It starts faded out, is made transparent again when the
     * animator starts, and fades in after the line is drawn.
     */
    private val labelView by lazy {
        MarkerHolder(
            MapLocationLabelView.create(
                context = requireContext(),
                title = getString(R.string.pickup_suggestion_map_tootip_title),
                markerIcon = R.drawable.marker_pickup_suggestion,
                isRoot = false,
                setLtr = true,
            ).apply {
                animate().alpha(0f).start()
                ViewCompat.setElevation(this, DimensionUtils.getDp(4).toFloat())
            }
        )
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) {

        }
        observeMapMoved()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            AnalyticsLogger.log(AnalyticsEvents.pickupSuggestionShowEvent)

            // Animates the bottom sheet from the 32dp offset and zero alpha set in onCreateView
            // back to its resting place.
            pickupSuggestionBottomView.animate()
                .translationY(0f)
                .alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .start()
            // Adds strike-through by OR-ing the flag into the existing paint flags, so other flags
            // such as anti-aliasing are kept.
            pickupSuggestionOldPriceValue.paintFlags.let { flags ->
                pickupSuggestionOldPriceValue.paintFlags = flags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            }

            // A new price is shown only if one was sent (-1 means none) and it differs from the
            // old one. For example, old 50000 and new 50000 hide the whole price row.
            val hasNewPriceToShow = args.suggestion.newPassengerShare != -1L &&
                    args.suggestion.newPassengerShare != args.suggestion.oldPassengerShare

            val hasNewEtaToShow = args.suggestion.etaText != null

            // The separator only makes sense between two visible rows, so it stays only when both
            // price and ETA are shown.
            if (!hasNewPriceToShow || !hasNewEtaToShow) {
                priceSeparator.root.isGone = true
            }

            if (!hasNewEtaToShow) {
                pickupSuggestionEtaTitleText.isGone = true
                pickupSuggestionNewEtaValue.isGone = true
            } else {
                pickupSuggestionNewEtaValue.text = args.suggestion.etaText
            }

            if (!hasNewPriceToShow) {
                pickupSuggestionPriceTitle.isGone = true
                pickupSuggestionNewPriceValue.isGone = true
                pickupSuggestionOldPriceIcon.isGone = true
                pickupSuggestionOldPriceValue.isGone = true
            } else {
                pickupSuggestionOldPriceValue.text =
                    args.suggestion.oldPassengerShare.toLocaleDigits(true)
                pickupSuggestionNewPriceValue.text =
                    args.suggestion.newPassengerShare.toLocaleDigits(true)
            }

            // Rejecting still sends the new location, with agreed set to false. The result is set
            // before popping so the previous destination can read it.
            rejectPickupSuggestionButton.setSafeOnClickListener {
                setResult(
                    ResultKey,
                    PickupSuggestionSelectionResult(
                        agreed = false,
                        location = args.suggestion.newLocation
                    )
                )
                findNavController().popBackStack()
                AnalyticsLogger.log(AnalyticsEvents.pickupSuggestionDeclineEvent)
            }

            // Posting waits until the sheet is laid out and its height is known; that height is
            // passed as bottom padding.
            pickupSuggestionBottomView.post {
                val bottomView = pickupSuggestionBottomView ?: return@post
                setPadding(0, 0, 0, bottomView.height)

                mapStateManager.applyOnMap {
                    // Fits both points with 32dp padding, then re-centres on the old location, so
                    // the screen opens focused on the original pickup.
                    camera.move(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds = com.zalrerex.cartographer.LatLngBounds.Builder()
                                .including(args.suggestion.oldLocation)
                                .including(args.suggestion.newLocation)
                                .build(),
                            padding = MapPadding(DimensionUtils.getDp(32))
                        )
                    )
                    camera.move(CameraUpdateFactory.newLatLng(args.suggestion.oldLocation))
                }
            }

            // Opens the guide screen with a description string taken from resources.
            pickupSuggestionGuide.root.setOnClickListener {
                val description = getString(R.string.pickup_suggestion_guide_description)
                findNavController().navigate(
                    PickupSuggestionScreenDirections.actionGlobalGuideScreenDestination(description)
                )
            }

            acceptPickupSuggestionButton.setSafeOnClickListener {
                setResult(
                    ResultKey,
                    PickupSuggestionSelectionResult(
                        agreed = true,
                        location = args.suggestion.newLocation
                    )
                )
                findNavController().popBackStack()
                AnalyticsLogger.log(AnalyticsEvents.pickupSuggestionAcceptEvent)
            }

            // Redraws the line and markers whenever the map moves. It is tied to the view
            // lifecycle, so it stops once the view is destroyed.
            mapStateManager.onMapMoved.observe(viewLifecycleOwner) {
                updatePickupRoute()
            }

            // Attaching is the first use of each lazy holder, so this is where the overlay views
            // are built.
            mapStateManager.applyOnMap {
                attach(lineView)
                attach(suggestionMarker)
                attach(originMarker)
                attach(labelView)
            }

            // Timeline: wait 500ms, animate the camera for 500ms to fit both points with 64dp
            // padding, then wait 800ms. The animator therefore starts about 1300ms after this
            // launch, once the camera has settled.
            fragmentScope.launch {
                delay(500L) // Short delay before starting animations
                mapStateManager.applyOnMap {

                    camera.animate(
                        newLatLngBounds = CameraUpdateFactory.newLatLngBounds(
                            bounds = com.zalrerex.cartographer.LatLngBounds.Builder()
                                .including(args.suggestion.oldLocation)
                                .including(args.suggestion.newLocation)
                                .build(),
                            padding = MapPadding(DimensionUtils.getDp(64))
                        ),
                        durationMs = 500,
                    )
                }

                delay(800L)

                animator.start()
            }

        }
    }

    /**
     * Sets the sheet's starting offset and transparency before onViewCreated animates them back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {

            viewBinding.pickupSuggestionBottomView.translationY = DimensionUtils.getDp(32).toFloat()
            viewBinding.pickupSuggestionBottomView.alpha = 0f
        }
    }

    /**
     * Cancels the animator first so its update listeners stop touching the overlays, then removes
     * all four from the map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator.cancel()
        mapStateManager.applyOnMap {
            detach(originMarker)
            detach(suggestionMarker)
            detach(lineView)
            detach(labelView)
        }
    }

    /**
     * Projects both locations with the current camera, redraws the line through them, centres each
     * marker on its point and moves the label to the new point.
     */
    private fun updatePickupRoute() {
        mapStateManager.applyOnMap {
            val screenPoints = listOf(
                projectionHandler.toScreenLocation(args.suggestion.oldLocation),
                projectionHandler.toScreenLocation(args.suggestion.newLocation),
            )

            val color = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
            (lineView.customView as LineAnimationView).updatePoints(
                points = screenPoints,
                colors = listOf(color, color),
                shadowColor = ContextCompat.getColor(requireContext(), R.color.mapPickupLineShadowColor),
                hasIcon = true,
            )
            // screenPoints[0] is the old location and screenPoints[1] the new one, matching the
            // order of the list above.
            positionMarker(
                view = originMarker.customView as ImageView,
                point = screenPoints[0],
                width = DimensionUtils.getDp(16),
                height = DimensionUtils.getDp(16)
            )
            positionMarker(
                view = suggestionMarker.customView as ImageView,
                point = screenPoints[1],
                width = DimensionUtils.getDp(20),
                height = DimensionUtils.getDp(20)
            )
            (labelView.customView as MapLocationLabelView).updatePosition(screenPoints[1])
        }
    }

    /**
     * Shifts the view by half its size so its centre lands on the point. For example, point (100,
     * 200) with a width and height of 32px gives x = 84 and y = 184. Integer division drops the
     * odd pixel.
     */
    private fun positionMarker(view: View, point: Point, width: Int, height: Int) {
        view.x = (point.x - width / 2).toFloat()
        view.y = (point.y - height / 2).toFloat()
    }

    /**
     * Registered in onCreate with the fragment as lifecycle owner, and skips null emissions. It
     * computes the label's top-left corner. Example: new point (300, 500), label 200×80 and 16dp =
     * 32px. North gives (200, 452); otherwise (200, 548).
     */
    private fun observeMapMoved() {
        mapStateManager.onMapMoved.observe(this) {
            it ?: return@observe
            mapStateManager.applyOnMap {
                if (labelView == null) return@applyOnMap

                val projectionHandler = projectionHandler

                val newLocationScreenPoint = projectionHandler.toScreenLocation(args.suggestion.newLocation)

                val isOnNorth = isToNorthOf(args.suggestion.newLocation, args.suggestion.oldLocation)

                // The label sits above the new location when it lies north of the old one, below otherwise
                val position = Point(
                    newLocationScreenPoint.x - labelView.customView.width / 2,
                    if (isOnNorth)
                        newLocationScreenPoint.y - labelView.customView.height + DimensionUtils.getDp(16)
                    else newLocationScreenPoint.y + labelView.customView.height - DimensionUtils.getDp(16)
                )
                labelPosition = position
            }
        }
    }

    /**
     * ResultKey is the key passed to setResult. PickupSuggestionSelectionResult carries the user's
     * choice together with the suggested location.
     */
    companion object {
        object ResultKey

        data class PickupSuggestionSelectionResult(
            val agreed: Boolean,
            val location: com.zalrerex.cartographer.LatLng,
        )
    }
    /**
     * Built lazily on first use in the coroutine. It plays fadeIn (200ms), drawLine (800ms), pause
     * (1000ms), then breathingLoop, in order. The start listener hides the label, resets the
     * line's progress to zero and redraws, so the sequence begins from a blank line.
     */
    val animator by lazy {
        AnimatorSet().apply {

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    labelView.customView.alpha = 0f
                    (lineView.customView as? LineAnimationView)?.updateProgress(0f)
                    updatePickupRoute()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // Its values are never read. Each frame only calls updatePickupRoute, so for 200ms the
            // overlays follow the projection.
            val fadeIn = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                addUpdateListener {
                    updatePickupRoute()
                }
            }

            // Feeds progress from 0 to 1 into the line over 800ms, decelerating so the line slows
            // near the suggested point.
            val drawLine = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                interpolator = DecelerateInterpolator()

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The origin marker appears as the line starts growing from it.
                        originMarker.customView.fadeInAndVisible(setVisible = true)
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Once the line reaches the new point, the suggestion marker fades in and the
                    // label fades to full opacity over 300ms.
                    override fun onAnimationEnd(animation: Animator) {
                        suggestionMarker.customView.fadeInAndVisible(setVisible = true)
                        labelView.customView.animate()
                            .alpha(1f)
                            .setInterpolator(DecelerateInterpolator())
                            .setDuration(300)
                            .start()
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    (lineView.customView as? LineAnimationView)?.updateProgress(progress)
                }
            }

            // A single-value animator that changes nothing and only holds the sequence for 1000ms
            // before the breathing starts.
            val pause = ValueAnimator.ofFloat(1f).apply {
                duration = 1000
            }

            // Each cycle feeds 0 to 1 into the line's breathing over 1900ms, then idles for 800ms;
            // repeat() is applied to this set.
            val breathingLoop = AnimatorSet().apply {
                val breathingAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 1900
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        (lineView.customView as? LineAnimationView)?.updateBreathing(value)
                    }
                }
                val pauseAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 800
                }
                playSequentially(breathingAnim, pauseAnim)
                repeat()
            }

            // The order matters: the line must be fully drawn before the breathing effect runs on
            // it.
            playSequentially(fadeIn, drawLine, pause, breathingLoop)
        }
    }
}
