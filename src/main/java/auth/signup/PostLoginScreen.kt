package auth.signup

import app.location2.AuthNavigationDestination
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * The screen opened once the user has signed in: the super app when the splash is skipped,
 * otherwise the splash, which decides where to go next.
 */
internal fun toPostLoginScreen(destination: AuthNavigationDestination): SollafenScreen =
    when (destination) {
        AuthNavigationDestination.Superapp -> SollafenScreen.SuperApp.MainPopUpToRootInclusive
        AuthNavigationDestination.Splash,
        AuthNavigationDestination.Auth -> SollafenScreen.Splash.AuthToSplash
    }
