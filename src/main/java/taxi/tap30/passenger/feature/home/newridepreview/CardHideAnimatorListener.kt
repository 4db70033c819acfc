package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

private class CardHideAnimatorListener(
    private val view: MaterialCardView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
        // Translation and alpha are reset after the card is hidden, so the next time it is shown
        // it starts from its normal position and is fully opaque.
        view.translationY = 0f
        view.alpha = 1f
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
