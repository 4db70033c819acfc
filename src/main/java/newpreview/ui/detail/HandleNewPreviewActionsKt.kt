/*
 * Resolves the on-screen message strings during composition, then starts a coroutine that collects
 * the preview view model's action flow. Every emitted action goes to a PreviewActionCollector
 * built from the app container, navigation controller, toast host and those strings.
 */
package newpreview.ui.detail

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.resources.compose.stringResource
import kotlinx.coroutines.CoroutineScope
import app.theme2.LocalNavigation
import newpreview.NewPreviewViewModel
import app.bellaza.icons.BellazaStrings as AppStrings
import toast.LocalToast

@Composable
fun HandleNewPreviewActions(newPreviewViewModel: () -> NewPreviewViewModel, bottomSheetState: () -> BottomSheetState) {
    val appActions = rememberApplicationContainer()
    val navController = LocalNavigation.current
    val toastHost = LocalToast.current
    // The strings are read here because stringResource only works in composition; the collector
    // receives them as plain text.
    val formatCopiedStr = stringResource(AppStrings.bellaza_copied)
    val tmpCommErrorStr = stringResource(AppStrings.bellaza_there_is_a_problem_communicating_with_the_server)
    val tmpErrorStr = stringResource(AppStrings.bellaza_with_existing_settings_routing_is_not_available)
    val tmpSendErrorStr = stringResource(AppStrings.bellaza_failed_to_send_please_try_again)
    val tmpSuccessStr = stringResource(AppStrings.bellaza_thank_you_for_your_opinion)
    // The suspend block is remembered with every input as a key, so a new block is built whenever
    // any of them changes.
    LaunchOnce(remember<suspend CoroutineScope.() -> Unit>(newPreviewViewModel, appActions, toastHost, formatCopiedStr, navController, bottomSheetState, tmpCommErrorStr, tmpErrorStr, tmpSendErrorStr, tmpSuccessStr) {
        {
            // The view model is fetched through its lambda only when the block runs, and collect
            // suspends until the action flow completes.
            newPreviewViewModel().actionFlow.collect(PreviewActionCollector(appActions, toastHost, formatCopiedStr, navController, bottomSheetState, tmpCommErrorStr, tmpErrorStr, tmpSendErrorStr, tmpSuccessStr))
        }
    })
}
