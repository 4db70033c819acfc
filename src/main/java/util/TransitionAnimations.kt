/*
 * Collects float property animators for views, to be started together later. Every helper goes
 * through the private add, which builds one ObjectAnimator and appends it to this list.
 * Translation helpers read view.height when called, so a view not yet laid out has height 0 and
 * does not move.
 */
package util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/**
 * The animators of one change, collected to be played together by an AnimatorSet.
 */
class TransitionAnimations : ArrayList<Animator>() {
    private fun add(view: View, property: String, duration: Long?, vararg values: Float) {
        val animator = ObjectAnimator.ofFloat(view, property, *values)
        // A null duration keeps ObjectAnimator's default duration.
        if (duration != null) animator.duration = duration
        add(animator)
    }

    fun fadeIn(view: View, duration: Long) = add(view, "alpha", duration, 0f, 1f)

    fun fadeOut(view: View, duration: Long) = add(view, "alpha", duration, 1f, 0f)

    /**
     * For a 200px-tall view, this slides it from 200px below up to its laid-out place.
     */
    fun translateBottomToTop(view: View, duration: Long) = add(view, "translationY", duration, view.height.toFloat(), 0f)

    fun translateToBottom(view: View, duration: Long) = add(view, "translationY", duration, 0f, view.height.toFloat())

    fun translateToTop(view: View, duration: Long) = add(view, "translationY", duration, 0f, -view.height.toFloat())

    /**
     * With a single value, the animator starts from the property's current value.
     */
    fun translateY(view: View, to: Float, duration: Long?) = add(view, "translationY", duration, to)

    fun translateY(view: View, from: Float, to: Float, duration: Long?) = add(view, "translationY", duration, from, to)

    /**
     * Two animators are added, one for scaleX and one for scaleY.
     */
    fun scale(view: View, from: Float, to: Float, duration: Long?) {
        add(view, "scaleX", duration, from, to)
        add(view, "scaleY", duration, from, to)
    }
}
