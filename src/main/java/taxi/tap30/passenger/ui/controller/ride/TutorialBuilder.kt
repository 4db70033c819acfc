/*
 * Tooltip setup step that attaches a tutorial, leaving its details to TutorialConfigurer with the
 * same tooltip, tutorial and screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipOptions

internal class TutorialBuilder(
    private val tutorial: Hint.Tutorial,
    private val screen: LegacyInRideScreen
) :
    (TooltipOptions) -> Unit {
    override fun invoke(tooltip: TooltipOptions) {
        tooltip.tutorial(TutorialConfigurer(tooltip, tutorial, screen))
    }
}
