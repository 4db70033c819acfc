/*
 * Shows the logout confirmation sheet and reacts to the profile view model's restartingData, which
 * drives both the sheet's display and a side effect. Tapping logout calls logout() on the view
 * model. When restartingData becomes a Success, the app is restarted through restartHandler. A
 * Failure is shown as a toast and then reset. Cancel only pops the back stack.
 */
package superapp.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.imagecrop.LogoutModalBottomSheet
import app.imagecrop.ProfileDetailViewModel
import app.navigation12.RestartHandler
import app.resource.Failure
import app.resource.Success
import compose.extension.state
import ui.snackbar.localToast

/**
 * Bottom-sheet route content for confirming logout.
 */
class LogoutSheetContent(
    private val profileDetailViewModel: ProfileDetailViewModel,
    private val activity: Activity?,
    private val restartHandler: RestartHandler,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val profileDetailState by profileDetailViewModel.state()
        val toast by localToast.current
        // Restarts the app on success and surfaces errors on failure.
        LaunchedEffect(profileDetailState.restartingData) {
            // This reads the current value again inside the effect, which is keyed on that same
            // value, so each change is handled once.
            val restartingData = profileDetailState.restartingData

            if (restartingData is Success<*>) {
                // If activity is null, a Success does nothing and the sheet stays open.
                if (activity != null) {
                    restartHandler.restartApplication(
                        activity,
                        false,
                    )
                }
            } else if (restartingData is Failure<*>) {
                toast.error(restartingData)
                // This is called after the toast so the error is reported before the failure is
                // cleared from state.
                profileDetailViewModel.resetRestartingData()
            }
        }
        LogoutModalBottomSheet(
            restartingData = profileDetailState.restartingData,
            onCancelClicked = { navController.popBackStack() },
            onLogoutClick = { profileDetailViewModel.logout() }
        )
    }
}
