/*
 * Shows a suggested pickup point next to the rider's original one, both on the map and in a bottom
 * panel, and lets the user accept or reject it. Four map overlays are created lazily and attached
 * in onViewCreated: an origin marker, a pickup marker, an animated line and a label.
 * updateOverlays re-projects them to screen coordinates whenever the map moves, and onDestroyView
 * detaches them. After a 500 ms wait the camera fits both locations, and 800 ms later an
 * AnimatorSet draws the line, reveals the marker and label, pauses, then loops a breathing effect.
 * Either button sets a result carrying the agreed flag and the new location, then pops the back
 * stack.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.ext.fadeInAndVisible
import app.android.ext.isToNorthOf
import app.android.ext.toLocaleDigits
import analytics4.log
import c20.ScreenPickUpSuggestionBinding
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import app.ui.view.dp
import h40.PickupSuggestionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.CameraUpdateFactory
import pe.EdgePadding
import cartography.map.repeat
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import te.MapLocationMarker
import w10.ColorIds
import w10.DrawableIds
import w10.LayoutIds
import w10.StringIds
import x10.pickupSuggestionAcceptEvent
import x10.pickupSuggestionDeclineEvent
import x10.pickupSuggestionShowEvent

class PickupSuggestionScreen : AbstractRequestRideScreen(HomeMapState.HomeMapMode.PickupSuggestion) {
    /**
     * Binding created from the inflated layout with ScreenPickUpSuggestionBinding.bind; read in
     * onCreateView and onViewCreated.
     */
    private val viewBinding by viewBound(ScreenPickUpSuggestionBinding::bind)
    /**
     * Navigation arguments; its suggestion supplies the old and new locations, the passenger
     * shares and the ETA text used across this screen.
     */
    private val suggestionViewModel: PickupSuggestionViewModel by navArgs()

    /**
     * 16dp dot drawn at the original location. It is lazy, so the view is built on first access,
     * the attach call in onViewCreated. The 16dp here must match the size passed to centerViewAt
     * in updateOverlays, or the dot is drawn off-centre.
     */
    private val originMarker: MapLocationMarker by lazy {
        MapLocationMarker(
            ImageView(requireContext()).apply {
                // Forces left-to-right layout direction whatever the app locale is.
                ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
                layoutParams =
                    ViewGroup.LayoutParams(
                        16.dp,
                        16.dp,
                    )
                setImageResource(DrawableIds.marker_pickup_suggestion_origin)

                // Elevation makes the marker cast a shadow and draw above sibling views with lower
                // elevation.
                ViewCompat.setElevation(this, 4.dp.toFloat())
            },
        )
    }

    /**
     * 20dp marker at the suggested location. It stays transparent until the line-drawing animator
     * ends and fades it in.
     */
    private val pickupMarker: MapLocationMarker by lazy {
        MapLocationMarker(
            ImageView(requireContext()).apply {
                ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
                layoutParams =
                    ViewGroup.LayoutParams(
                        20.dp,
                        20.dp,
                    )
                setImageResource(DrawableIds.marker_pickup_suggestion)

                ViewCompat.setElevation(this, 4.dp.toFloat())

                // start invisible
                alpha = 0f
            },
        )
    }

    /**
     * Line overlay between the two locations. Because it is lazy, its first endpoints come from
     * the map projection at the moment it is first accessed.
     */
    private val lineView: MapLocationMarker by lazy {
        MapLocationMarker(
            LineAnimationView(requireContext()).apply {
                // Set initial start/end points based on map projection
                val mapState = getMapState()
                mapState.applyOnMap {
                    val start =
                        this.projectionHandler.toScreenLocation(
                            suggestionViewModel.suggestion.oldLocation,
                        )

                    val end =
                        this.projectionHandler.toScreenLocation(
                            suggestionViewModel.suggestion.newLocation,
                        )
                    // The same colour goes to both endpoints, so the line is drawn in one colour.
                    // The shadow colour is passed separately.
                    val color = ContextCompat.getColor(requireContext(), ColorIds.pickupSuggestionColor)
                    updatePoints(
                        listOf(start, end),
                        listOf(color, color),
                        ContextCompat.getColor(context, ColorIds.mapPickupLineShadowColor),
                        true,
                    )
                }
            },
        )
    }

    /**
     * Tooltip label anchored at the suggested pickup point, built with the tooltip title string
     * and the pickup marker icon.
     */
    private val labelView: MapLocationMarker by lazy {
        MapLocationMarker(
            MapLocationLabelView
                .create(
                    requireContext(),
                    getString(StringIds.pickup_suggestion_map_tootip_title),
                    DrawableIds.marker_pickup_suggestion,
                    false,
                    true,
                ).apply {
                    // Fades the label to 0 so it starts hidden; the end listener of drawLine fades
                    // it back to 1.
                    animate().alpha(0f).start()

                    ViewCompat.setElevation(this, 4.dp.toFloat())
                },
        )
    }
    /**
     * Screen point for the label, recomputed in observeMapChanges on each map move. It is centred
     * horizontally on the pickup point and shifted up or down depending on the label's height.
     */
    private var labelPosition: Point? = null
    var isOnTopSide: Boolean = false
    /**
     * Runs in order: setup (200 ms), drawLine (800 ms), respawnMarker (1000 ms), then
     * breathingSet, which loops. The breathing loop therefore begins 2000 ms after start.
     * onDestroyView cancels it.
     */
    val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(
                object : Animator.AnimatorListener {
                    // Resets the label to transparent and the line to zero progress, then
                    // positions every overlay, so each run starts from an empty line.
                    override fun onAnimationStart(animation: Animator) {
                        // initial state
                        labelView.customView.alpha = 0f
                        (lineView.customView as? LineAnimationView)?.updateProgress(0f)
                        updateOverlays()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                },
            )
            // For 200 ms, re-projects every overlay on each frame before drawing starts, so the
            // line begins from freshly computed screen endpoints.
            val setup =
                ValueAnimator.ofFloat(0f, 1f).setDuration(200L).apply {
                    addUpdateListener {
                        updateOverlays()
                    }
                }

            /** --- Step 1: Draw line --- */
            val drawLine =
                ValueAnimator.ofFloat(0f, 1f).setDuration(800L).apply {
                    // Decelerate makes the line grow fast and then slow. At half the duration the
                    // progress is already 0.75, because 1 − (1 − 0.5)² = 0.75.
                    interpolator = DecelerateInterpolator()

                    // Shows the origin marker at the moment the line starts to draw.
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                originMarker.customView.fadeInAndVisible(visible = true)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        },
                    )
                    // Once the line is fully drawn, fades in the pickup marker and fades the label
                    // to full opacity over 300 ms.
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                pickupMarker.customView.fadeInAndVisible(visible = true)
                                labelView.customView
                                    .animate()
                                    .alpha(1f)
                                    .setInterpolator(DecelerateInterpolator())
                                    .setDuration(300L)
                                    .start()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        },
                    )
                    // Sends the interpolated 0→1 value to the line as its drawn fraction.
                    addUpdateListener { animation -> (lineView.customView as? LineAnimationView)?.updateProgress(animation.animatedValue as Float) }
                }

            /** --- Step 2: Pause --- */
            val respawnMarker = ValueAnimator.ofFloat(1f).setDuration(1000L)

            /** --- Step 3: Breathing repeat --- */
            val breathingSet =
                AnimatorSet().apply {
                    // Over 1900 ms, sends a 0→1 value to the line's breathing effect on each
                    // frame.
                    val up =
                        ValueAnimator.ofFloat(0f, 1f).setDuration(1900L).apply {
                            addUpdateListener { animation -> (lineView.customView as? LineAnimationView)?.updateBreathing(animation.animatedValue as Float) }
                        }
                    // Has no update listener, so it only adds an 800 ms gap between breaths.
                    val down = ValueAnimator.ofFloat(0f, 1f).setDuration(800L)
                    playSequentially(up, down)
                    repeat()
                }

            // respawnMarker has no listeners either, so it acts as a one-second hold between the
            // finished line and the first breath.
            playSequentially(setup, drawLine, respawnMarker, breathingSet)
        }
    }

    /**
     * Starts the map-move observer with the fragment's own lifecycle, before any view exists.
     * homeViewModel is subscribed with an empty handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribe(homeViewModel) {}
        observeMapChanges()
    }

    /**
     * On every non-null map-move event, recomputes labelPosition from the current projection of
     * the suggested location.
     */
    private fun observeMapChanges() {
        getMapState().onMapMoved.observe(this) {
            if (it != null) {
                getMapState().applyOnMap {
                    if (labelView != null) {
                        val pickupPoint =
                            this.projectionHandler.toScreenLocation(
                                suggestionViewModel.suggestion.newLocation,
                            )
                        // Decides whether the label sits above or below the pickup point, based on
                        // whether the new location lies north of the old one.
                        val pickUpIsToNorthOfOrigin =
                            suggestionViewModel.suggestion.newLocation
                                .isToNorthOf(suggestionViewModel.suggestion.oldLocation)
                        // Worked example: pickup projected at (500, 800), label 200×60 px, density
                        // 2 so 16.dp = 32. Then labelX = 400. Going north gives labelY = 800 − 60
                        // + 32 = 772; otherwise 800 + 60 − 32 = 828.
                        val labelX = pickupPoint.x - (labelView.customView.width / 2)
                        val labelY =
                            if (pickUpIsToNorthOfOrigin) {
                                pickupPoint.y - (labelView.customView.height) + 16.dp
                            } else {
                                pickupPoint.y + (labelView.customView.height) - 16.dp
                            }
                        labelPosition =
                            Point(
                                labelX,
                                labelY,
                            )
                    }
                }
            }
        }
    }

    /**
     * Starts the bottom panel 32dp lower and fully transparent. onViewCreated then animates it to
     * translationY 0 and alpha 1.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            viewBinding.pickupSuggestionBottomView.apply {
                // mark as invisible
                translationY = 32.dp.toFloat()
                alpha = 0f
            }
        }

    /**
     * Cancels the animator first, so its listeners stop moving overlays, then detaches all four
     * from the map. animator is lazy, so if it never started, this call creates it only to cancel
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator.cancel()
        val mapState = getMapState()
        mapState.applyOnMap {
            detach(originMarker)
            detach(pickupMarker)
            detach(lineView)
            detach(labelView)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val vb = viewBinding

        log(pickupSuggestionShowEvent)
        vb.pickupSuggestionBottomView
            .animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Adds the strike-through flag to the existing paint flags of the old price.
        vb.pickupSuggestionOldPriceValue.paintFlags =
            vb.pickupSuggestionOldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Prices are compared only when the new share is not −1 and differs from the old one. For
        // example, old 50000 and new 45000 shows both; a new share of −1, or two equal shares,
        // hides the price block.
        val isPriceDiffAvailable =
            suggestionViewModel.suggestion.newPassengerShare != -1L &&
                suggestionViewModel.suggestion.newPassengerShare !=
                suggestionViewModel.suggestion.oldPassengerShare
        val isEtaAvailable = suggestionViewModel.suggestion.etaText != null

        // The separator appears only when both the price block and the ETA block are shown.
        if (!isPriceDiffAvailable || !isEtaAvailable) {
            vb.priceSeparator.root.visibility = View.GONE
        }

        if (!isEtaAvailable) {
            vb.pickupSuggestionEtaTitleText.visibility = View.GONE
            vb.pickupSuggestionNewEtaValue.visibility = View.GONE
        } else {
            vb.pickupSuggestionNewEtaValue.text = suggestionViewModel.suggestion.etaText
        }

        if (!isPriceDiffAvailable) {
            vb.pickupSuggestionPriceTitle.visibility = View.GONE
            vb.pickupSuggestionNewPriceValue.visibility = View.GONE
            vb.pickupSuggestionOldPriceIcon.visibility = View.GONE
            vb.pickupSuggestionOldPriceValue.visibility = View.GONE
        } else {
            vb.pickupSuggestionOldPriceValue.text =
                suggestionViewModel.suggestion.oldPassengerShare.toLocaleDigits(true)
            vb.pickupSuggestionNewPriceValue.text =
                suggestionViewModel.suggestion.newPassengerShare.toLocaleDigits(true)
        }

        // Reject returns agreed = false along with the suggested location, pops the back stack,
        // then logs the decline event.
        vb.rejectPickupSuggestionButton.setSafeOnClickListener {
            setResult(
                Cancelled,
                PickupSuggestionSelectionResult(
                    false,
                    suggestionViewModel.suggestion.newLocation,
                ),
            )
            findNavController().popBackStack()
            log(pickupSuggestionDeclineEvent)
        }
        // Posting defers this until layout, so the panel's height is measured. That height becomes
        // the bottom map padding.
        vb.pickupSuggestionBottomView.post {
            val bottomView = vb.pickupSuggestionBottomView ?: return@post
            setPadding(0, 0, 0, bottomView.height)
            getMapState()
                .applyOnMap {
                    // First fits both locations with 32dp edge padding, then recentres on the
                    // original location. The coroutine later animates a fit of both points again.
                    this.camera.move(
                        CameraUpdateFactory.newLatLngBounds(
                            LatLngBounds
                                .Builder()
                                .including(suggestionViewModel.suggestion.oldLocation)
                                .including(suggestionViewModel.suggestion.newLocation)
                                .build(),
                            EdgePadding(32.dp),
                        ),
                    )
                    this.camera.move(
                        CameraUpdateFactory.newLatLng(
                            suggestionViewModel.suggestion.oldLocation,
                        ),
                    )
                }
        }
        // Opens the guide screen, passing the pickup suggestion description text as its argument.
        vb.pickupSuggestionGuide.root.setOnClickListener {
            findNavController().navigate(
                PickupSuggestionDirections.actionGlobalGuideScreenDestination(
                    getString(
                        StringIds.pickup_suggestion_guide_description,
                    ),
                ),
            )
        }
        // Accept returns agreed = true with the suggested location and uses the same Cancelled
        // result key as reject; the flag alone tells the caller which button was pressed.
        vb.acceptPickupSuggestionButton.setSafeOnClickListener {
            setResult(
                Cancelled,
                PickupSuggestionSelectionResult(
                    true,
                    suggestionViewModel.suggestion.newLocation,
                ),
            )
            findNavController().popBackStack()
            log(pickupSuggestionAcceptEvent)
        }

        // Tied to the view lifecycle, so overlays follow every pan or zoom only while the view
        // exists.
        getMapState()
            .onMapMoved
            .observe(viewLifecycleOwner) {
                updateOverlays()
            }
        // Attaching is the first access to each lazy overlay, so this is where the views are built
        // and lineView takes its initial endpoints.
        getMapState().applyOnMap {
            attach(lineView)
            attach(pickupMarker)
            attach(originMarker)
            attach(labelView)
        }

        // Timeline: wait 500 ms, ask the camera to animate over 500 ms to fit both locations with
        // 64dp padding, wait 800 ms more, then start the overlay animator.
        fragmentScope.launch {
            delay(500)

            getMapState().applyOnMap {
                camera.animate(
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds
                            .Builder()
                            .including(suggestionViewModel.suggestion.oldLocation)
                            .including(suggestionViewModel.suggestion.newLocation)
                            .build(),
                        EdgePadding(64.dp),
                    ),
                    500,
                )
            }

            // then start the overlay animation
            delay(800)
            animator.start()
        }
    }

    /**
     * Delegates to the base class with no extra handling.
     */
    override fun onBackPressed(): Boolean = super.onBackPressed()

    /**
     * Places the view so its centre falls on point, using the given size rather than the view's
     * measured size. Example: point (300, 500) and a 40×40 view give x = 280, y = 480.
     */
    private fun centerViewAt(
        view: View,
        point: Point,
        width: Int,
        height: Int,
    ) {
        view.x = (point.x - width / 2).toFloat()
        view.y = (point.y - height / 2).toFloat()
    }

    /**
     * Re-projects both locations to screen pixels, redraws the line between them, centres both
     * markers and moves the label to the new location. Called on each map move, at animator start
     * and on every frame of setup.
     */
    private fun updateOverlays() {
        val mapState = getMapState()
        mapState.applyOnMap {
            val oldLocation =
                this.projectionHandler.toScreenLocation(
                    suggestionViewModel.suggestion.oldLocation,
                )

            val newLocation =
                this.projectionHandler.toScreenLocation(
                    suggestionViewModel.suggestion.newLocation,
                )

            (lineView.customView as LineAnimationView).updatePoints(
                listOf(oldLocation, newLocation),
                listOf(
                    ContextCompat.getColor(requireContext(), ColorIds.pickupSuggestionColor),
                    ContextCompat.getColor(requireContext(), ColorIds.pickupSuggestionColor),
                ),
                ContextCompat.getColor(requireContext(), ColorIds.mapPickupLineShadowColor),
                true,
            )
            // The sizes passed here, 16dp and 20dp, match each marker's layoutParams so the image
            // centre lands exactly on the projected point.
            centerViewAt(
                originMarker.customView as ImageView,
                oldLocation,
                16.dp,
                16.dp,
            )
            centerViewAt(
                pickupMarker.customView as ImageView,
                newLocation,
                20.dp,
                20.dp,
            )
            (labelView.customView as MapLocationLabelView).updatePosition(newLocation)
        }
    }

    /**
     * Layout inflated by the base screen for this fragment.
     */
    override fun getLayoutId(): Int = LayoutIds.screen_pick_up_suggestion

    /**
     * Cancelled is the result key used by both buttons; PickupSuggestionSelectionResult carries
     * whether the user agreed and the suggested location.
     */
    companion object {
        object Cancelled

        data class PickupSuggestionSelectionResult(
            val agreed: Boolean,
            val location: LatLng,
        )
    }
}
