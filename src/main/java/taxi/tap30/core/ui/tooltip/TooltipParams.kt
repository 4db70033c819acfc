package taxi.tap30.core.ui.tooltip

import androidx.annotation.ColorRes
import app.tooltip.TooltipTutorial

/**
 * The constructor arguments are not stored as properties here, so code holding a plain
 * TooltipParams must narrow to a subclass to read the tutorial or shape. Being sealed, a when over
 * these params can cover all three variants exhaustively. Only the animated variant's click
 * callback also reports isCircled.
 */
sealed class TooltipParams(
    tooltipTutorial: TooltipTutorial,
    targetViewShape: TargetViewShape
) {

    /**
     * Blurred tooltip that it's background will be animating to change transparency
     * @param blurColorResourceId represents blur color
     *        needed for fading in and out of background
     * @param animateTimer represents animation time to which background should be changing its transparency
     * @param focusMargin represents area of those views that is to be focused
     */
    data class AnimatedBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TargetViewShape,
        val onClicked: ((isTargetClicked: Boolean, isCircled: Boolean) -> Unit)?,
        @ColorRes val blurColorResourceId: Int,
        val animateTimer: Long,
        val focusMargin: Int
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    /**
     * Blurred tooltip params with out any animation
     * @param blurColorResourceId represents color of blur surrounding tooltip layout
     */
    data class BlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TargetViewShape,
        val onClicked: ((isTargetClicked: Boolean) -> Unit)?,
        @ColorRes val blurColorResourceId: Int
    ) : TooltipParams(tooltipTutorial, targetViewShape)

    /**
     * Not blurred tooltip params with out any animation
     */
    data class NotBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: TargetViewShape,
        val onClicked: ((isTargetClicked: Boolean) -> Unit)?
    ) : TooltipParams(tooltipTutorial, targetViewShape)

}
