/*
 * Draws an animated gradient arc through an origin and its destinations on the map, and keeps it
 * aligned with the camera. attachArcLine wraps one ValueAnimator from 0 to 1 in nested
 * AnimatorSets. When that animator starts, the arc view is attached to the map. On each frame the
 * view's progress is set and its points are re-projected to screen coordinates. A camera move
 * listener, registered while the animator is built, also re-projects the points whenever the map
 * moves. All map access goes through applyOnMap, and the three fields hold the current arc so that
 * a later attach or detach can remove it.
 */
package nps.mapmarker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import cartography.map.ApiUsageSource
import cartography.map.MapController2 as MapController
import cartography.map.ScreenProjection
import map3.GradientArcLineAnimationView
import app.map.overlay2.CustomViewHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Animator برای کمان مبدأ-مقصد روی نقشه.
 */
internal class ArcLineAnimator(
    private val context: Context,
    private val applyOnMap: ((MapController) -> Unit) -> Unit,
) {

    /**
     * Colors of the arc: start goes to the first point (the origin) and end to every later point,
     * see buildGradientColors.
     */
    data class ArcLineGradient(
        val start: Int,
        val end: Int,
    )

    /**
     * Holder of the arc view now on the map; AttachArcLineAction sets it when the animation
     * starts, and detach reads it to remove the view.
     */
    private var arcLayer: CustomViewHolder? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Camera listener of the latest arc, kept so the next build or detach can remove it from the
     * controller.
     */
    private var moveListener: ((ApiUsageSource) -> Unit)? = null

    /**
     * Starts a new arc animation through the given points; the started set is kept so detach can
     * cancel it.
     */
    fun attachArcLine(
        originAndDestinations: List<Coordinates>,
        arcLineGradient: ArcLineGradient,
    ) {
        val set = AnimatorSet().apply {
            val delayAnim = AnimatorSet().apply {
                // The arc begins 200 ms after start, and the view appears only then, because it is
                // attached in onAnimationStart of the inner animator.
                startDelay = 200L
                playTogether(createArcAnimationSet(originAndDestinations, arcLineGradient))
                interpolator = DecelerateInterpolator()
            }
            playSequentially(listOf(delayAnim))
            interpolator = DecelerateInterpolator()
        }
        set.start()
        animatorSet = set
    }

    fun detach() {
        animatorSet?.cancel()
        // Uses the fields before they are cleared below; clearing them first would leave the view
        // and listener on the map.
        applyOnMap { detachFromMap(it) }
        animatorSet = null
        arcLayer = null
    }

    private fun buildArcAnimator(
        originAndDestinations: List<Coordinates>,
        gradient: ArcLineGradient,
    ): AnimatorSet {
        // Each point after the first adds 200 ms: an origin with two destinations gives 200 * 2 =
        // 400, so the duration is 1000 ms; a single point gives 600 ms.
        val pointInterval = 200 * (originAndDestinations.size - 1)
        val duration = 600L + pointInterval
        // A new view and holder are made on every build; any older holder is swapped out only when
        // this animation starts.
        val pl = CustomViewHolder(GradientArcLineAnimationView(context))

        val alphaAnimator = AnimatorSet()

        val valueAnim = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(duration).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // AttachArcLineAction first detaches any arc attached before, so only this
                        // holder stays on the map.
                        applyOnMap(AttachArcLineAction(this@ArcLineAnimator, pl))
                    }

                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                // On each frame the view's progress follows the animated value, and its points are
                // re-projected from the current camera.
                addUpdateListener { progress: ValueAnimator ->
                    onAnimationUpdate(
                        pl,
                        this,
                        this@ArcLineAnimator,
                        originAndDestinations,
                        gradient,
                        progress
                    )
                }
            }

        alphaAnimator.play(valueAnim)

        // Registered at build time, so the arc is re-projected whenever the camera moves, both
        // during the animation and after it, until detach.
        applyOnMap {
            registerMoveListener(
                pl,
                this@ArcLineAnimator,
                originAndDestinations,
                gradient,
                it
            )
        }

        return alphaAnimator
    }

    private fun createArcAnimationSet(
        originAndDestinations: List<Coordinates>,
        gradient: ArcLineGradient,
    ): AnimatorSet {
        return AnimatorSet().also {
            it.playTogether(buildArcAnimator(originAndDestinations, gradient))
        }
    }

    /**
     * One color per point: three points give [start, end, end], and an empty list gives no colors.
     */
    private fun buildGradientColors(
        originAndDestinations: List<Coordinates>,
        gradient: ArcLineGradient,
    ) = List(originAndDestinations.size) {
        if (it == 0) gradient.start else gradient.end
    }

    private fun GradientArcLineAnimationView.updateArcView(
        originAndDestinations: List<Coordinates>,
        gradient: ArcLineGradient,
        projectionHandler: ScreenProjection,
    ) {
        // Projects with the camera at call time, so the points must be recomputed after every
        // move, which the move listener and frame updates do.
        val screenPoints = originAndDestinations.map { coord ->
            projectionHandler.toScreenLocation(coord.toLatLng())
        }

        updatePoints(
            screenPoints,
            buildGradientColors(originAndDestinations, gradient),
            0,
        )
    }

    private class AttachArcLineAction(
        private val arcLineAnimator: ArcLineAnimator,
        private val arcLineLayer: CustomViewHolder,
    ) : (MapController) -> Unit {

        override fun invoke(controller: MapController) {
            arcLineAnimator.arcLayer?.let {
                controller.detach(it)
            }
            arcLineAnimator.arcLayer = arcLineLayer
            controller.attach(arcLineLayer)
        }

    }

    companion object {

        private fun registerMoveListener(
            pl: CustomViewHolder,
            it: ArcLineAnimator,
            originAndDestinations: List<Coordinates>,
            gradient: ArcLineGradient,
            controller: MapController,
        ) {
            // Replaces the listener of an earlier arc, so only the current arc follows the camera.
            it.moveListener?.let(controller::removeOnMoveChangedListener)
            it.moveListener = { _: ApiUsageSource ->
                onMapMoved(
                    pl = pl,
                    controller = controller,
                    arcLineAnimator = it,
                    originAndDestinations = originAndDestinations,
                    gradient = gradient,
                )
            }.also(controller::addOnMoveChangedListener)
        }

        private fun onMapMoved(
            pl: CustomViewHolder,
            controller: MapController,
            arcLineAnimator: ArcLineAnimator,
            originAndDestinations: List<Coordinates>,
            gradient: ArcLineGradient,
        ) {
            (pl.customView as? GradientArcLineAnimationView)?.let { view ->
                arcLineAnimator.run { view.updateArcView(originAndDestinations, gradient, controller.projectionHandler) }
            }
        }

        private fun onAnimationUpdate(
            pl: CustomViewHolder,
            animation: ValueAnimator,
            arcLineAnimator: ArcLineAnimator,
            originAndDestinations: List<Coordinates>,
            gradient: ArcLineGradient,
            progress: ValueAnimator,
        ) {
            // The unchecked cast holds because buildArcAnimator always builds the holder around a
            // GradientArcLineAnimationView.
            val view = pl.customView as GradientArcLineAnimationView
            view.updateProgress(animation.animatedValue as Float)

            arcLineAnimator.applyOnMap {
                applyProgressToMap(
                    arcLineAnimator = arcLineAnimator,
                    view = view,
                    originAndDestinations = originAndDestinations,
                    gradient = gradient,
                    controller = it
                )
            }
        }

        private fun applyProgressToMap(
            arcLineAnimator: ArcLineAnimator,
            view: GradientArcLineAnimationView,
            originAndDestinations: List<Coordinates>,
            gradient: ArcLineGradient,
            controller: MapController,
        ) {
            arcLineAnimator.run {
                view.updateArcView(
                    originAndDestinations,
                    gradient,
                    controller.projectionHandler
                )
            }
        }

        /**
         * Removes the current layer and move listener from the controller; a null field is
         * skipped.
         */
        private fun ArcLineAnimator.detachFromMap(controller: MapController) {
            arcLayer?.let(controller::detach)
            moveListener?.let(controller::removeOnMoveChangedListener)
        }

    }

}
