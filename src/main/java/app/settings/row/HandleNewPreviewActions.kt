/*
 * Reads five localized messages during composition, then collects the preview view model's action
 * flow inside LaunchOnce with a NewPreviewActionCollector. That collector receives those strings
 * together with the application container, the navigation controller and the toast manager. The
 * sheet-state lambda is passed through without being invoked, so the collector reads the sheet
 * state only when it handles a preview navigation.
 */
package app.settings.row

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import app.container.rememberApplicationContainer
import app.bellaza.icons.BellazaStrings
import newpreview.NewPreviewViewModel
import app.resources.compose.stringResource
import compose.extension.LaunchOnce
import app.ui.toast.LocalToast

@Composable
fun HandleNewPreviewActions(
    newPreviewViewModel: () -> NewPreviewViewModel,
    bottomSheetState: () -> BottomSheetState,
) {
    val platformBridge = rememberApplicationContainer()
    val navController = LocalNavigation.current
    val toast = LocalToast.current
    // The messages are resolved here in the composable body and handed over as plain strings, so
    // the collector needs no composition context.
    val copied = stringResource(BellazaStrings.bellaza_copied)
    val communicationError = stringResource(BellazaStrings.bellaza_there_is_a_problem_communicating_with_the_server)
    val routingError = stringResource(BellazaStrings.bellaza_with_existing_settings_routing_is_not_available)
    val sendFailed = stringResource(BellazaStrings.bellaza_failed_to_send_please_try_again)
    val thankYou = stringResource(BellazaStrings.bellaza_thank_you_for_your_opinion)
    // The collector is built once when this block starts. Values that change in later
    // recompositions do not reach it while collect keeps running.
    LaunchOnce {
        // The view model lambda is invoked only here, when collection starts.
        newPreviewViewModel()
            .actionFlow
            .collect(
                NewPreviewActionCollector(
                    platformBridge = platformBridge,
                    toast = toast,
                    copiedMessage = copied,
                    navController = navController,
                    bottomSheetState = bottomSheetState,
                    communicationErrorMessage = communicationError,
                    routingErrorMessage = routingError,
                    sendFailedMessage = sendFailed,
                    thankYouMessage = thankYou,
                )
            )
    }
}
