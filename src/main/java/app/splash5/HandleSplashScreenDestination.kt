package app.splash5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigator.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.splash.Destination
import app.theme2.LocalNavigation
import destination.SplashForceUpdateRoute
import taxi.tap30.passenger.domain.util.SollafenScreen

/**
 * Leaves the splash for the destination the splash view model decided on. [beforeNavigation]
 * (the splash outro) runs first; nothing happens while the destination is null, and a Play
 * services update keeps the user on the splash, which shows the message itself. A forced update
 * opens inside the splash graph; every other destination goes through the app navigator.
 */
@Composable
fun HandleSplashScreenDestination(
    destination: Destination?,
    beforeNavigation: suspend () -> Unit,
) {
    val navController = LocalNavigation.current
    val navigator: SollafenNavigator = LocalSollafenNavigator.current
    LaunchedEffect(destination) {
        when (destination) {
            null, is Destination.UpdateGooglePlayService -> Unit
            is Destination.ForceUpdate ->
                navController.navigate(SplashForceUpdateRoute.getDestination(destination.forceUpdateInfo))
            else -> {
                beforeNavigation()
                navigator.navigateToScreen(destination.toSollafenScreen())
            }
        }
    }
}

private fun Destination.toSollafenScreen(): SollafenScreen = when (this) {
    Destination.Welcome, Destination.Login -> SollafenScreen.Auth.SplashToAuth
    Destination.Home -> SollafenScreen.Request.SplashToHome
    Destination.SuperApp, is Destination.PrebookedRide -> SollafenScreen.SuperApp.SplashToSuperApp
    Destination.InRide -> SollafenScreen.Ride.MainPopToSuperAppExclusive()
    is Destination.FindingDriver -> SollafenScreen.Finding.MainPopUpToRootInclusive
    is Destination.SeniorWebView -> SollafenScreen.General.SeniorWebView(url)
    is Destination.UpdateGooglePlayService, is Destination.ForceUpdate ->
        error("$this is shown inside the splash")
}
