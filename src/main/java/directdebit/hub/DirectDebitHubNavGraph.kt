/*
 * Hosts the direct debit hub flow in its own navigation host, whose only start route is the hub
 * destination. It builds a bottom-sheet navigator from a modal sheet state that starts hidden. It
 * gives the host the theme's primary surface background and status-bar padding. It wires the hub's
 * callbacks: back is sent to the current activity, and the direct debit option opens the
 * registration screen in the not-registered state through the app navigator.
 */
package directdebit.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.designsystem.extension.LocalActivity
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import com.google.accompanist.navigation.material.BottomSheetNavigator
import compose.extension.SollafenAnimatedNavHost
import navigation.WithNavigation
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState

@Composable
fun DirectDebitHubNavGraph(directDebitFilterMode: DirectDebitFilterMode) {
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The navigator is remembered so it survives recomposition and stays bound to the same sheet
    // state.
    val navigator = remember { BottomSheetNavigator(sheetState = sheetState) }
    val activity = LocalActivity.current
    val sollafenNavigator = LocalSollafenNavigator.current
    // The call is null-safe, so pressing back does nothing when no activity is available.
    val onBackPressed: () -> Unit = { activity?.onBackPressed() }
    WithNavigation(
        modifier = Modifier
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        navigator = navigator
    ) { navHostController ->
        SollafenAnimatedNavHost(
            navController = navHostController,
            startDestination = DIRECT_DEBIT_HUB_ROUTE
        ) {
            directDebitHubDestination(
                directDebitFilterMode = directDebitFilterMode,
                onBackPressed = onBackPressed,
                onSollafenDirectDebitClicked = {
                    sollafenNavigator.navigateToScreen(
                        SollafenScreen.Menu.DirectDebitRegistration(DirectDebitRegistrationScreenState.DirectDebitNotRegistered)
                    )
                }
            )
        }
    }
}
