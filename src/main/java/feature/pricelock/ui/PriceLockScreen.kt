package feature.pricelock.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.snap
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.designsystem.extension.LocalActivity
import app.ride.navigation.LocalSollafenNavigator
import app.service.AppServiceSelector
import app.subscription.Location
import app.subscription.Subscription
import com.zalrerex.cartographer.LatLng
import compose.extension.SollafenAnimatedNavHost
import deeplink.DeepLinkDefinition
import flowstate.FlowStateHolder
import navigation.WithNavigation
import org.koin.compose.koinInject
import pricelock.navigation.priceLockNavGraph
import java.util.Calendar
import app.navigator.SollafenNavigator as TapsiNavigator
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.PriceLockScreenNto

@Composable
fun PriceLockScreen(
    argumentsData: PriceLockScreenNto,
) {
    val activity = LocalActivity.current
    val startDestination = argumentsData.startDestination
    val hasArguments = argumentsData.fromPreview

    // The shared flow state is seeded from the arguments only when they come from a preview.
    // Otherwise the holder keeps whatever values it already has.
    if (hasArguments) {
        val flowStateHolder: FlowStateHolder = koinInject()
        flowStateHolder.populateFlowState(argumentsData)
    }

    val navController = rememberNavController()
    val navigator = LocalSollafenNavigator.current
    val appServiceSelector: AppServiceSelector = koinInject()
    WithNavigation(controller = navController) {
        // snap() makes every enter, exit and pop transition instant, with no visible fade.
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = "price_lock_graph",
            enterTransition = { fadeIn(animationSpec = snap()) },
            exitTransition = { fadeOut(animationSpec = snap()) },
            popEnterTransition = { fadeIn(animationSpec = snap()) },
            popExitTransition = { fadeOut(animationSpec = snap()) }
        ) {
            priceLockNavGraph(
                navController = navController,
                onBackPressed = { activity?.onBackPressed() },
                startDestination = startDestination,
                routePreviewFirst = hasArguments,
            ) { subscription ->
                // A locked price is a cab ride's: its ride request opens for the cab service, as the Ride tile's does.
                appServiceSelector.execute(AppServiceType.Tile.Cab)
                navigator.navigateToRidePreview(subscription)
            }
        }
    }
}

/**
 * Only the subscription's single destination is passed on, and the ride preview is opened as a
 * regular ride, not a pre-booked one.
 */
private fun TapsiNavigator.navigateToRidePreview(subscription: Subscription) {
    val origin = LatLng(subscription.origin.latitude, subscription.origin.longitude)
    val destinations = listOf(LatLng(subscription.destination.latitude, subscription.destination.longitude))
    val request = SollafenScreen.Request.Home(
        DeepLinkDefinition.createForRidePreview(
            origin = origin,
            destination = destinations,
            null,
            null,
        ),
    )
    this.navigateToScreen(request)
}

private fun FlowStateHolder.populateFlowState(arguments: PriceLockScreenNto) {
    // Coordinates arrive as the raw bits of a double
    origin =
        Location(
            latitude = Double.fromBits(arguments.originLat),
            longitude = Double.fromBits(arguments.originLng),
            null,
            shortAddress = arguments.originShortAddress.orEmpty(),
            localAddress = arguments.originLocalAddress.orEmpty(),
        )
    destination =
        Location(
            latitude = Double.fromBits(arguments.destinationLat),
            longitude = Double.fromBits(arguments.destinationLng),
            null,
            shortAddress = arguments.destinationShortAddress.orEmpty(),
            localAddress = arguments.destinationLocalAddress.orEmpty(),
        )
    // The start hour always comes from the current clock, never from the arguments.
    startHour = getCurrentStartHour()
}

// Current hour rounded to the nearest half hour
fun getCurrentStartHour(): Float {
    val now = Calendar.getInstance()
    val hour = now.get(Calendar.HOUR_OF_DAY)
    val minute = now.get(Calendar.MINUTE)
    // Rounds to the nearest half hour, so 10:14 gives 10.0, 10:15 to 10:44 give 10.5, and 10:45
    // gives 11.0. At 23:45 or later the hour wraps to 0.0 rather than 24.0.
    val startHour = when {
        minute < 15 -> hour.toFloat()
        minute < 45 -> hour.toFloat() + 0.5f
        else -> ((hour + 1) % 24).toFloat()
    }
    return startHour
}
