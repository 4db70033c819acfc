/*
 * Configures a tooltip view as a tutorial, handing it a configurer built from that same view, the
 * tutorial and the screen.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.api.Hint
import taxi.tap30.core.ui.tooltip.TooltipView

/**
 * Initializes a tutorial.
 */
internal class TutorialInitializer(
    private val tutorial: Hint.Tutorial,
    private val screen: InRideLegacyScreen
) : Function1<TooltipView, Unit> {

    override fun invoke(view: TooltipView) {
        view.tutorial(TutorialConfigurer(view, tutorial, screen))
    }
}
