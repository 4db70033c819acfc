/*
 * Hides the target view when an animation ends. It uses INVISIBLE, which keeps the layout space,
 * when invisibleOnEnd is true; otherwise it uses GONE.
 */
package app.view.util

import android.view.View

class VisibilityAnimationListener(val target: View, private val invisibleOnEnd: Boolean) :
    AnimationListenerAdapter() {
    override fun onAnimationEndDry() {
        super.onAnimationEndDry()
        target.visibility = if (invisibleOnEnd) View.INVISIBLE else View.GONE
    }
}
