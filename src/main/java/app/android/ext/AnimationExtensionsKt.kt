/*
 * Fades, slides and scales views, and adapts single-callback listener interfaces into full
 * animator listeners. fadeIn and fadeOut run legacy view Animations that only change how the view
 * is drawn, while the other helpers drive ViewPropertyAnimator, which writes the real alpha and
 * translation and toggles visibility in start or end actions.
 */
package app.android.ext

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import app.animation2.Easings.defaultEasing
import app.ui.view.dp
import app.view.util.AnimationEndListener
import app.view.util.AnimationListenerAdapter
import app.view.util.AnimationStartListener
import com.daimajia.androidanimations.library.YoYo
import core.ui.extension.gone
import core.ui.extension.visible

/**
 * Returns the composer, so callers can keep chaining before playing it.
 */
fun YoYo.AnimationComposer.default(durationMillis: Long = 300) =
    this.duration(durationMillis).interpolate(defaultEasing())

fun View.fadeIn(durationMillis: Long = 300, fromTransparent: Boolean = false): Animation {
    val startAlpha = if (fromTransparent) 0f else this.alpha
    // fillAfter keeps the final look after the animation ends, but the view's alpha property
    // itself stays unchanged.
    return AlphaAnimation(startAlpha, 1.0f).apply {
        duration = durationMillis
        fillAfter = true
    }.also { anim -> startAnimation(anim) }
}


fun View.fadeInAndVisible(durationMillis: Long = 300, fromTransparent: Boolean = false) {
    // Resetting alpha before animate() makes the fade start from 0 instead of the current value.
    if (fromTransparent) this.alpha = 0f
    this.animate()
        .alpha(1f)
        .withStartAction {
            // Showing the view in the start action lets it appear only as the fade begins.
            this.visible()
        }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

fun View.fadeOut(durationMillis: Long = 300, startOffset: Long = 0L): Animation {
    return AlphaAnimation(this.alpha, 0.0f).apply {
        duration = durationMillis
        // Delays the start, e.g. 200 makes the fade begin 200 ms after startAnimation.
        this.startOffset = startOffset
        fillAfter = true
    }.also { anim -> startAnimation(anim) }
}

fun View.fadeOutAndGone(durationMillis: Long = 300,startDelay : Long = 0L) {
    this.animate()
        .alpha(0f)
        .withEndAction {
            // The end action runs only if the animation ends normally, so a cancelled fade leaves
            // the view visible at partial alpha.
            this.gone()
        }
        .setStartDelay(startDelay)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

/**
 * Properties must be set on the animator before this call, since it starts immediately.
 */
fun ViewPropertyAnimator.startDefault(durationMillis: Long = 300) = this
    .setInterpolator(defaultEasing())
    .setDuration(durationMillis)
    .start()
fun ViewPropertyAnimator.scale(scaleFactor: Float) = this.scaleX(scaleFactor)
    .scaleY(scaleFactor)

fun View.slideDownAndVisible(
    durationMillis: Long = 300,
    fromHidden: Boolean = false,
    startDelay: Long = 0L,
) {
    // Starting 16 dp above with alpha 0, the view slides down to its resting position while fading
    // in.
    if (fromHidden) {
        alpha = 0f
        translationY = -16.dp.toFloat()
    }

    animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .withStartAction {
            // Runs after the start delay, so a delayed view stays hidden until it begins moving.
            this.visible()
        }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

fun View.slideDownAndGone(
    durationMillis: Long = 300,
) {
    animate()
        .alpha(0f)
        .translationY(8.dp.toFloat())
        .withEndAction {
            this.gone()
        }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

fun View.slideUpAndGone(
    durationMillis: Long = 300,
    distanceDp: Int = 24,
) {
    animate()
        .alpha(0f)
        .translationY(-distanceDp.dp.toFloat())
        .withEndAction {
            this.gone()
        }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

fun View.slideUpAndVisible(
    durationMillis: Long = 300,
    fromBelow: Boolean = false,
    startDelay: Long = 0,
) {
    if (fromBelow) {
        alpha = 0f
        translationY = 8.dp.toFloat()
    }

    animate()
        .alpha(1f)
        .translationY(0f)
        .setStartDelay(startDelay)
        .withStartAction {
            this.visible()
        }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(durationMillis)
        .start()
}

// Extension for Animator/ValueAnimator
fun AnimatorSet.addListener(animEndListener: AnimationEndListener) {
    // make() wraps the end callback in an AnimationListenerAdapter, which the framework
    // addListener accepts.
    this.addListener(animEndListener.make())
}

fun ValueAnimator.addListener(animEndListener: AnimationEndListener) {
    this.addListener(animEndListener.make())
}

fun ValueAnimator.addListener(animStartListener: AnimationStartListener) {
    this.addListener(animStartListener.make())
}

fun AnimatorSet.addListener(animStartListener: AnimationStartListener) {
    this.addListener(animStartListener.make())
}

// Extension for ViewPropertyAnimator
fun ViewPropertyAnimator.setListener(startListener: AnimationStartListener): ViewPropertyAnimator {
    // ViewPropertyAnimator holds one listener, so this replaces any set before.
    return this.setListener(startListener.make())
}

fun ViewPropertyAnimator.setListener(endListener: AnimationEndListener): ViewPropertyAnimator {
    return this.setListener(endListener.make())
}

fun AnimationStartListener.make(): AnimationListenerAdapter {
    return object : AnimationListenerAdapter() {
        /**
         * Only the start hook is overridden; other callbacks keep what AnimationListenerAdapter
         * gives them.
         */
        override fun onAnimationStartDry() {
            onAnimStart()
        }
    }
}

fun AnimationEndListener.make(): AnimationListenerAdapter {
    return object : AnimationListenerAdapter() {
        override fun onAnimationEndDry() {
            onAnimEnd()
        }
    }
}
