/*
 * Makes the target view VISIBLE when either an Animator or a view Animation starts. The repeat,
 * end and cancel callbacks do nothing. One instance can be attached to both kinds of animation,
 * since it implements both listener interfaces. The view is only ever made visible here; hiding it
 * again is left to other code.
 */
package app.view.util

import android.animation.Animator
import android.view.View
import android.view.animation.Animation

class ShowOnStartAnimationListener(private val target: View) : Animator.AnimatorListener,
    Animation.AnimationListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        target.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {
        target.visibility = View.VISIBLE
    }
}
