/*
 * Composable body that draws the ride-request navigation host. The host receives the value of
 * LocalNavigation, starts at the "rideRequest" route and gets its graph from
 * RideRequestScreenNavHostContent. That builder receives the screen, the first-load flag, the
 * NavHostController passed to this lambda and the compose view unchanged, so every destination it
 * registers works with those same objects.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import compose.extension.SollafenAnimatedNavHost
import kotlin.jvm.internal.Lambda
import app.theme2.LocalNavigation

class RideRequestScreenNavHost(
    private val screen: RideRequestScreen,
    private val isFirstLoad: Boolean,
    private val composeView: ComposeView
) :
    Lambda<Unit>(3), Function3<NavHostController, Composer, Int, Unit> {
    override fun invoke(navHostController: NavHostController, composer: Composer, changed: Int) {
        // Trace calls run only while a Compose trace is recording; this start and the end at the
        // bottom sit under the same check, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -1954363700,
                changed,
                -1,
                "taxi.tap30.passenger.feature.home.ride.request.RideRequestScreen.onViewCreated.<anonymous>.<anonymous>.<anonymous> (RideRequestScreen.kt:397)"
            )
        }
        // The route string here is the start destination and must match the "rideRequest"
        // composable that RideRequestScreenNavHostContent registers.
        SollafenAnimatedNavHost(
            composer.consume(LocalNavigation),
            "rideRequest",
            null,
            null,
            null,
            null,
            null,
            null,
            RideRequestScreenNavHostContent(
                screen = screen,
                isFirstLoad = isFirstLoad,
                navHostController = navHostController,
                composeView = composeView
            ),
            composer,
            56,
            252
        )
        // Closes the trace section opened at the top of this body.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
