package app.navigator

import android.app.Activity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.navigation.credit.DeepLinkIntentFactory
import app.navigation.routes4.ScreenNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.util.SollafenScreen

@RunWith(RobolectricTestRunner::class)
class MainSollafenNavigatorTest {

    @Test
    fun leavingARatedRideAfterTheDriverSearchReachesTheSuperAppHome() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val base = "taxi/tap30/passenger/feature/purecompose/navigationroute/"
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "${base}finding/FindingDriverMainScreenRoute/") {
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

        assertEquals("${base}superapp/SuperAppScreenRoute/", controller.currentDestination?.route)
    }
}
