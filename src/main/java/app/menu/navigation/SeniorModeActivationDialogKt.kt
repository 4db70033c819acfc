/*
 * Registers a full-width dialog that asks the user to turn on senior mode, backed by a
 * OneProfileViewModel. The view model comes from the oneProfileRoute back-stack entry when it
 * exists, so the dialog acts on that screen's instance. Otherwise it comes from
 * LocalViewModelStoreOwner. Confirming calls toggleSeniorMode(true), cancelling pops the dialog,
 * and a Loading update shows progress.
 */
package app.menu.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import compose.extension.fullWidthDialog
import compose.extension.state
import app.resource.Loading
import menu.oneprofile.component.OneProfileSeniorModeActivationModal
import oneprofile.viewmodel.OneProfileViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
fun NavGraphBuilder.seniorModeActivationDialog(navController: NavHostController, oneProfileRoute: String) {
    fullWidthDialog(MenuRoute.SeniorModeActivation.route()) {
        // Share the view model of the one-profile entry when it is on the back stack
        val oneProfiileViewModel = with (try { navController.getBackStackEntry(oneProfileRoute) }
        catch (e: IllegalArgumentException) {
            // getBackStackEntry throws IllegalArgumentException when the route is not on the back
            // stack; returning null here selects the fallback owner below.
            e.printStackTrace()
            null
        }) {
            this?.let {
                resolveViewModel(OneProfileViewModel::class, it.viewModelStore, null, defaultExtras(it), null, currentKoinScope(), null)
            }
        } ?: run {
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            resolveViewModel(OneProfileViewModel::class, owner.viewModelStore, null, defaultExtras(owner), null, currentKoinScope(), null)
        }

        val state by oneProfiileViewModel.state()

        // Keyed on seniorModeUpdate, so the check reruns on every update.
        LaunchedEffect(state.seniorModeUpdate) { state.handleSeniorModeUpdate(navController) }

        OneProfileSeniorModeActivationModal(
            { oneProfiileViewModel.toggleSeniorMode(true) },
            { navController.popBackStack() },
            state.seniorModeUpdate == Loading
        )
    }
}

// Closes the dialog once senior mode has been turned on.
private fun OneProfileViewModel.State.handleSeniorModeUpdate(navController: NavHostController) {
    // Comparing with true also skips null data while the update is pending or failed.
    if (seniorModeUpdate.data == true) navController.popBackStack()
}
