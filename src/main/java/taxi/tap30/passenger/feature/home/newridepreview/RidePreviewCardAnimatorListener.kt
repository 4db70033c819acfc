package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import android.view.View
import com.google.android.material.card.MaterialCardView

internal class RidePreviewCardAnimatorListener(
  private val card: MaterialCardView,
) : Animator.AnimatorListener {

  override fun onAnimationStart(animation: Animator) = Unit

  override fun onAnimationCancel(animation: Animator) = Unit

  override fun onAnimationRepeat(animation: Animator) = Unit

  /**
   * Restores the card to visible at its rest position; Animator also calls this after a cancel.
   */
  override fun onAnimationEnd(animation: Animator) {
    card.visibility = View.VISIBLE
    card.translationY = 0f
  }
}
