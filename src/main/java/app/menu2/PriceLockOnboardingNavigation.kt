package app.menu2

import app.subscription.PriceLockParams
import taxi.tap30.passenger.domain.util.SollafenScreen

class PriceLockOnboardingNavigation(
    private val navigate: (SollafenScreen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Takes no item, so every call opens onboarding with default params.
        navigate(SollafenScreen.Menu.PriceLockOnboarding(PriceLockParams()))
    }
}
