package app.navigator

import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Opens app screens by destination; the main nav host provides one through LocalSollafenNavigator.
 */
interface SollafenNavigator {
    fun navigateToScreen(screen: SollafenScreen)
}
