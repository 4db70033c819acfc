/*
 * Shows the call-not-available dialog using a notification key read from the previous back stack
 * entry's saved state. If there is no previous entry or no key, nothing is drawn. The key is
 * passed to the Koin view model, whose state supplies the dialog's title, description and image.
 */
package callnotavailable

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.theme2.LocalNavigation
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CallNotAvailableRouteContent(
    it: NavBackStackEntry
) {
    val controller = LocalNavigation.current as NavHostController
    val entry = controller.previousBackStackEntry
    if (entry == null) { return }
    val savedStateHandle = entry.savedStateHandle
    if (savedStateHandle == null) { return }
    val notificationKey = savedStateHandle.get<String?>("ARG_NOTIFICATION_KEY")
    if (notificationKey == null) { return }

    val viewModel = koinViewModel<CallNotAvailableViewModel>(
        parameters = { parametersOf(notificationKey) },
    )
    val it = viewModel.state().value

    val data = it.data
    // Until the state holds data, nothing is drawn; dismissing the dialog pops this destination
    // off the back stack.
    when {
        data != null -> {
            CallNotAvailableDialog(
                data.title,
                data.description,
                data.imageUrl,
                { controller.popBackStack() }
            )
        }
        else -> Unit
    }
}
