/*
 * Stand-in for the Mapbox Maps SDK v10, which no reachable registry serves (only v9 and older are).
 * It holds only the members this app calls, so that the app's code compiles and runs; nothing is
 * rendered.
 */
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(
    val owner: String?,
    val duration: Long?,
    val startDelay: Long?,
    val animatorListener: Animator.AnimatorListener?,
) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun owner(owner: String): Builder = apply { this.owner = owner }

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun startDelay(startDelay: Long): Builder = apply { this.startDelay = startDelay }

        fun animatorListener(listener: Animator.AnimatorListener): Builder = apply { animatorListener = listener }

        fun build(): MapAnimationOptions = MapAnimationOptions(owner, duration, startDelay, animatorListener)
    }
}

/** A running camera animation that can be stopped. */
fun interface Cancelable {
    fun cancel()
}

/**
 * Moves the camera to [cameraOptions]. Without a renderer the move is applied at once; the
 * listener still gets its start and end calls, in that order.
 */
@JvmOverloads
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable {
    val animator = android.animation.ValueAnimator.ofFloat(0f, 1f)
    animationOptions?.animatorListener?.onAnimationStart(animator)
    setCamera(cameraOptions)
    animationOptions?.animatorListener?.onAnimationEnd(animator)
    return Cancelable { }
}

@JvmOverloads
fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable =
    flyTo(cameraOptions, animationOptions)

/** Pans the camera by the screen offset; the stand-in moves at once. */
@JvmOverloads
fun MapboxMap.moveBy(screenCoordinate: com.mapbox.maps.ScreenCoordinate, animationOptions: MapAnimationOptions? = null): Cancelable {
    moveBy(screenCoordinate)
    return Cancelable { }
}
