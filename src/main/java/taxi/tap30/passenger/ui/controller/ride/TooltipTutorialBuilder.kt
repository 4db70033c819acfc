/*
 * Applies a tutorial to a tooltip by bundling the tooltip, tutorial and screen into a
 * TutorialConfigurer and passing it to the tooltip's tutorial call.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipConfig

class TooltipTutorialBuilder(
    private val tutorial: Hint.Tutorial,
    private val screen: InRideRedesignScreen
) : (TooltipConfig) -> Unit {

    override fun invoke(tooltip: TooltipConfig) = tooltip.tutorial(
        configuration = TutorialConfigurer(
            tooltip = tooltip,
            tutorial = tutorial,
            screen = screen
        )
    )

}
