package poi.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay

class PoiFeedbackAnimationState {
  /**
   * Scales start at 0, hiding everything until animateIn runs.
   */
  val smallDotScale: Animatable<Float, AnimationVector1D> = Animatable(0f)
  val largeDotScale: Animatable<Float, AnimationVector1D> = Animatable(0f)
  val bubbleScale: Animatable<Float, AnimationVector1D> = Animatable(0f)

  suspend fun animateIn() {
    // Scale in the small dot, the large dot and then the bubble, one after another
    smallDotScale.animateTo(1f, QuickFadeSpec)
    // animateTo returns only when its animation ends, so each delay adds a 50 ms gap after the
    // previous finishes.
    delay(50)
    largeDotScale.animateTo(1f, FadeSpec)
    delay(50)
    bubbleScale.animateTo(1f, BubbleSpringSpec)
  }
}
