/*
 * Collects the report view model's actions while LaunchOnce keeps the block running. It feeds them
 * to an InappropriateReportActionCollector built from the current navigation controller, toast
 * manager, keyboard controller and localized messages.
 */
package inappropriatereportcontent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.ui.toast.LocalToast
import inappropriatereport.InappropriateReportViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun HandleInappropriateReportActions(
    inappropriateReportViewModel: () -> InappropriateReportViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    val navController = LocalNavigation.current
    val toast = LocalToast.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Both texts are resolved here during composition and passed on as plain strings, because the
    // collector's emit runs in a coroutine outside composition.
    val reportSuccessMessage = stringResource(BellazaStrings.bellaza_report_submitted_successfully)
    val reportErrorMessage = stringResource(BellazaStrings.bellaza_report_submission_failed)
    // Every value the collector captures is a remember key, so a changed controller or message
    // text yields a new block rather than a stale one.
    LaunchOnce(
        onLaunch = remember<suspend CoroutineScope.() -> Unit>(
            inappropriateReportViewModel,
            modalBottomSheetState,
            keyboard,
            navController,
            toast,
            reportSuccessMessage,
            reportErrorMessage
        ) {
            {
                // collect suspends for the life of the coroutine and handles actions one at a
                // time, in the order they are emitted.
                inappropriateReportViewModel().actionFlow.collect(
                    collector = InappropriateReportActionCollector(
                        modalBottomSheetState = modalBottomSheetState,
                        softwareKeyboardController = keyboard,
                        navController = navController,
                        toastManager = toast,
                        successMessage = reportSuccessMessage,
                        errorMessage = reportErrorMessage,
                    )
                )
            }
        }
    )
}
