/*
 * Drives MainSollafenNavigator over a real NavHostController whose graph holds empty composable
 * destinations, then checks the controller's current route. The first test opens a ride and its
 * rating with the pop-to-super-app-exclusive screens, pops once, and expects the super app route.
 * The second calls navigateToRideRequestScreen and expects the request route. It also expects the
 * request to have been handed to the DeepLinkDataStore bound in a temporary Koin graph. Koin is
 * stopped in a finally block, because this class has no @After.
 */
package app.navigator

import android.app.Activity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.navigation.credit.DeepLinkIntentFactory
import app.finding.sideeffects.navigateToRideRequestScreen
import app.navigation.routes4.ScreenNavigator
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import request.RequestRoute
import taxi.tap30.passenger.domain.util.SollafenScreen

@RunWith(RobolectricTestRunner::class)
class MainSollafenNavigatorTest {

    @Test
    fun leavingARatedRideAfterTheDriverSearchReachesTheSuperAppHome() {
        // The activity is built but not set up. It serves only as the Activity and context the
        // controller and navigators take.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The assertions compare full route strings, so each destination is registered under this
        // prefix.
        val base = "taxi/tap30/passenger/feature/purecompose/navigationroute/"
        val controller = NavHostController(activity).apply {
            // Composable destinations need a ComposeNavigator in the provider before the graph is
            // set; otherwise setting the graph throws IllegalStateException.
            navigatorProvider.addNavigator(ComposeNavigator())
            // The stack starts with the finding screen only. The super app route is in the graph
            // but not on the stack, so the final check depends on the navigator putting it there.
            graph = createGraph(startDestination = "${base}finding/FindingDriverMainScreenRoute/") {
                // The rating route declares a rideId query argument, which the "R1" passed below
                // fills.
                listOf("superapp/SuperAppScreenRoute/", "finding/FindingDriverMainScreenRoute/", "ride/RideMainScreenRoute/",
                    "ride/RateByIdScreenRoute/?rideId={rideId}").forEach { composable(base + it) {} }
            }
        }
        val navigator = MainSollafenNavigator(activity, controller, ScreenNavigator(activity, DeepLinkIntentFactory()))

        // The driver search cleared the back stack; the ride and then its rating open over it.
        navigator.navigateToScreen(SollafenScreen.Ride.MainPopToSuperAppExclusive())
        navigator.navigateToScreen(SollafenScreen.Ride.RideToRatePopToSuperAppExclusive(rideId = "R1"))
        // The rating is sent: its screen pops.
        navigator.navigateToScreen(SollafenScreen.General.PopBackStack)

        // After the pop, the current destination must be the super app route, not the ride screen
        // under the rating.
        assertEquals("${base}superapp/SuperAppScreenRoute/", controller.currentDestination?.route)
    }

    @Test
    fun aRequestThatFoundNoDriverIsGivenUpBackToTheRequestWithItsLocations() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val base = "taxi/tap30/passenger/feature/purecompose/navigationroute/"
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "${base}finding/FindingDriverMainScreenRoute/") {
                // RequestRoute.navigationRoute() is registered without the prefix, so it matches
                // the route read at the end exactly.
                listOf("${base}superapp/SuperAppScreenRoute/", "${base}finding/FindingDriverMainScreenRoute/", RequestRoute.navigationRoute())
                    .forEach { composable(it) {} }
            }
        }
        // Collects the first argument of every setDeepLink call.
        val pending = mutableListOf<Any?>()
        startKoin {
            modules(module {
                single<DeepLinkDataStore> {
                    // Every method of the store proxy returns null. Only setDeepLink records
                    // anything.
                    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeepLinkDataStore::class.java)) { _, method, args ->
                        if (method.name == "setDeepLink") pending += args[0]; null
                    } as DeepLinkDataStore
                }
            })
        }
        try {
            val request = DeepLinkDefinition.RideLocationsSelected(
                LatLng(35.7573, 51.41), listOf(LatLng(35.6997, 51.338)), "NORMAL", waitingTime = 0, hasReturn = false,
            )

            // The finding page's give-up of a request that found no driver succeeded (RideState.Canceled).
            navigateToRideRequestScreen(activity, MainSollafenNavigator(activity, controller, ScreenNavigator(activity, DeepLinkIntentFactory())), request)

            // The navigation ended on the request screen.
            assertEquals(RequestRoute.navigationRoute(), controller.currentDestination?.route)
            // Exactly one deep link was stored, and it is the same request object.
            assertEquals(listOf(request), pending)
        } finally {
            stopKoin()
        }
    }
}
