/*
 * Shows the optional update sheet from AppUpdateViewModel state. The changelog and message come
 * from inAppUpdateInfo, which falls back to an empty list and an empty string while it is null.
 * Confirming reports to the view model and then opens the latest version URL. Dismissing reports
 * to the view model and then pops the back stack.
 */
package superapp.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inappupdate.ui.OptionalUpdateModalBottomSheet
import app.superapp.viewmodel.AppUpdateViewModel
import app.view.util.openUrl
import compose.extension.state

class OptionalUpdateSheetRoute(
    private val viewModel: AppUpdateViewModel,
    private val context: Context,
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val optionalUpdateUiState = viewModel.state()
        val changeLogItems = optionalUpdateUiState.value.inAppUpdateInfo?.changelogItem ?: emptyList()
        val message = optionalUpdateUiState.value.inAppUpdateInfo?.message ?: ""
        // Keyed on viewModel, so recompositions keep the same onShown instance and a new one is
        // built only if the view model changes.
        val onShown = remember(viewModel) { OptionalUpdateShownFunction(viewModel) }
        OptionalUpdateModalBottomSheet(
            message = message,
            changes = changeLogItems,
            onShown = onShown,
            onUpdateClick = {
                confirmOptionalUpdate(viewModel, optionalUpdateUiState, context)
            },
            onDismiss = {
                dismissOptionalUpdate(viewModel, controller)
            }
        )
    }

    private fun confirmOptionalUpdate(
        viewModel: AppUpdateViewModel,
        optionalUpdateUiState: State<AppUpdateViewModel.State>,
        context: Context
    ) {
        viewModel.onOptionalUpdateConfirmed()
        // The state is read when the click happens, not when the sheet was composed. If
        // inAppUpdateInfo is null by then, the confirmation is still reported but no URL opens.
        val updateInfo = optionalUpdateUiState.value.inAppUpdateInfo
        if (updateInfo != null) {
            openUrl(context, updateInfo.latestVersionUrl)
        }
    }

    private fun dismissOptionalUpdate(
        viewModel: AppUpdateViewModel,
        controller: NavHostController
    ) {
        // The dismissal is reported before the pop, while this entry is still on the back stack.
        viewModel.onOptionalUpdateDismissed()
        controller.popBackStack()
    }
}
