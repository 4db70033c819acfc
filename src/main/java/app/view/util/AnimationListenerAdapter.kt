/*
 * Implements both the view Animation listener and the Animator listener, so one object can be
 * attached to either kind of animation. The start and end callbacks of both kinds call
 * onAnimationStartDry and onAnimationEndDry, which subclasses override.
 */
package app.view.util

import android.animation.Animator
import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animation.AnimationListener,
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEndDry()
    }

    open fun onAnimationEndDry() {}

    /**
     * Animator still sends onAnimationEnd after a cancel, so the end hook runs for cancelled
     * animators too.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        onAnimationStartDry()
    }

    open fun onAnimationStartDry() {}

    override fun onAnimationEnd(animation: Animation) {
        onAnimationEndDry()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationStart(animation: Animation) {
        onAnimationStartDry()
    }

}
