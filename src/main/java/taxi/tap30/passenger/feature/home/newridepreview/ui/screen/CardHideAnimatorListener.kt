/*
 * Listens to an animator and acts only when it ends: the card is removed from layout, and its
 * offset and opacity are restored.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

internal class CardHideAnimatorListener(private val view: MaterialCardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        // Resetting translation and alpha after hiding lets a later show start from the resting
        // position at full opacity.
        view.translationY = 0f
        view.alpha = 1f
    }
}
