/*
 * Builds the ride-request navigation graph with two destinations. The first is the "rideRequest"
 * composable, drawn by RideRequestScreenRideRequestContent. The second is a full-width dialog at
 * the auto origin detection route, drawn by RideRequestScreenNavHostDialogContent. Both capture
 * the same screen and NavHostController, so they act on the same screen state and back stack.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import compose.extension.fullWidthDialog
import kotlin.jvm.internal.Lambda
import routes.Routes

class RideRequestScreenNavHostContent(
    private val screen: RideRequestScreen,
    private val isFirstLoad: Boolean,
    private val navHostController: NavHostController,
    private val composeView: ComposeView
) :
    Lambda<Unit>(1), Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // This route must equal the start destination passed to SollafenAnimatedNavHost in
        // RideRequestScreenNavHost, or navigation cannot find its start screen.
        navGraphBuilder.composable(
            "rideRequest",
            content = composableLambdaInstance(
                785308132,
                true,
                RideRequestScreenRideRequestContent(
                    screen = screen,
                    isFirstLoad = isFirstLoad,
                    navHostController = navHostController,
                    composeView = composeView
                )
            )
        )
        // The dialog route comes from Routes.Dialogs.AutoOriginDetectionDialog, so any navigation
        // to it must use that same value. Unlike the main destination, its content receives only
        // the screen and controller, with no first-load flag or compose view.
        navGraphBuilder.fullWidthDialog(
            Routes.Dialogs.AutoOriginDetectionDialog.invoke(),
            content = composableLambdaInstance(
                -1339964544,
                true,
                RideRequestScreenNavHostDialogContent(screen = screen, navHostController = navHostController)
            )
        )
    }
}
