package app.menu2

import app.subscription.EvvoDexParams
import taxi.tap30.passenger.domain.util.SollafenScreen

class EvvoDexOnboardingNavigation(
    private val navigate: (SollafenScreen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Takes no item, so every call opens onboarding with default params.
        navigate(SollafenScreen.Menu.EvvoDexOnboarding(EvvoDexParams()))
    }
}
