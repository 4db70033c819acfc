/*
 * Fills in the tutorial options for a tooltip. A tutorial click fulfils it, the tooltip points
 * upward, and the text comes from the tutorial's payload description.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipOptions
import app.tooltip.TooltipDirection
import tooltips.TutorialOptions

internal class TutorialConfigurer(
    private val tooltip: TooltipOptions,
    private val tutorial: Hint.Tutorial,
    private val screen: LegacyInRideScreen
) : (TutorialOptions) -> Unit {
    override fun invoke(tutorialBuilder: TutorialOptions) {
        tutorialBuilder.apply {
            onTooltipClicked = TooltipClickHandler(screen, tutorial)
            direction = TooltipDirection.TOP
        }
        // This is set on the tooltip itself, apart from the tutorial's onTooltipClicked above, so
        // its clicks go to TooltipDismissHandler.
        tooltip.onClicked = TooltipDismissHandler(screen, tutorial)
        tutorialBuilder.text = tutorial.payload.description
    }
}
