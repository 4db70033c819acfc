/*
 * Click handler opening price-lock onboarding with a default-constructed PackageType.
 */
package app.menu.ui

import app.subscription.PriceLockParams

import taxi.tap30.passenger.domain.util.SollafenScreen

class PriceLockOnboardingCallback(
    private val onNavigate: (SollafenScreen) -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        navigate()
    }

    fun navigate() {
        // Needs no menu item, and each click builds a fresh PackageType().
        onNavigate(SollafenScreen.Menu.PriceLockOnboarding(PriceLockParams()))
    }
}
