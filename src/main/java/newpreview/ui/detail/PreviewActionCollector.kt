/*
 * Turns each action from the preview view model into a side effect: opening links, apps or phone
 * calls through the app container, navigating to another route, or showing a success or error
 * toast with a string resolved earlier. Actions are handled one at a time, in the order they are
 * emitted, because each emit returns only after its effect has finished.
 */
package newpreview.ui.detail

import androidx.compose.material.BottomSheetState
import androidx.navigation.NavHostController
import appcontainer.AppActions
import kotlinx.coroutines.flow.FlowCollector
import newpreview.NewPreviewViewModel
import routes.NavRoute
import settings.SettingsArgs
import settings.SettingsOrigin
import toast.ToastHost

/**
 * appActions may be null. Actions routed through it are then dropped silently, while navigation
 * and toasts still run.
 */
internal class PreviewActionCollector(
    val appActions: AppActions?,
    val toastHost: ToastHost,
    val formatCopiedStr: String,
    val navController: NavHostController,
    val bottomSheetState: () -> BottomSheetState,
    val tmpCommErrorStr: String,
    val tmpErrorStr: String,
    val tmpSendErrorStr: String,
    val tmpSuccessStr: String
): FlowCollector<NewPreviewViewModel.Action> {

    override suspend fun emit(value: NewPreviewViewModel.Action) {
        // Copied only shows the toast, because writing to the clipboard is a separate
        // CopyToClipboard action. The toast calls pass an empty trailing lambda.
        when (value) {
            // OpenUrl
            is NewPreviewViewModel.Action.OpenUrl -> appActions?.openUrl(value.url)

            // CopyToClipboard
            is NewPreviewViewModel.Action.CopyToClipboard -> appActions?.copyToClipboard(value.text)

            // Copied
            NewPreviewViewModel.Action.Copied -> toastHost.success(formatCopiedStr) {}

            // OpenOtherApplication
            is NewPreviewViewModel.Action.OpenOtherApplication -> appActions?.openOtherApplication(value.deepLink)

            // NavigateToPoiCallScreen
            is NewPreviewViewModel.Action.NavigateToPoiCallScreen -> navController.navigate(NavRoute.PoiCallRoute(value.poiCallNto))

            // NavigateToInappropriateReport
            is NewPreviewViewModel.Action.NavigateToInappropriateReport -> navController.navigate(NavRoute.ReportRoute(value.inappropriateReportNto))

            // NavigateToRatingAndReview
            is NewPreviewViewModel.Action.NavigateToRatingAndReview -> navController.navigate(NavRoute.RatingRoute(value.ratingAndReviewNto))

            // NavigateToPhoneCall
            is NewPreviewViewModel.Action.NavigateToPhoneCall -> appActions?.openPhoneCall(value.phoneNumber)

            // NavigateToPreview: collapse the sheet first, then navigate
            NewPreviewViewModel.Action.NavigateToPreview -> {
                // collapse suspends until the sheet has finished collapsing, so navigation starts
                // only afterwards. Later actions also wait. The lambda supplies the sheet state
                // current at this moment.
                bottomSheetState().collapse()
                navController.navigate(NavRoute.PreviewRoute)
            }

            // NavigateToSelectOrigin
            NewPreviewViewModel.Action.NavigateToSelectOrigin -> {
                // Opens the settings route with SettingsOrigin.Origin as the origin, the two
                // leading arguments null and the last flag true.
                navController.navigate(NavRoute.SettingsRoute(SettingsArgs(null, null, SettingsOrigin.Origin, true)))
            }

            // ShowErrorCommunicatingWithServer
            NewPreviewViewModel.Action.ShowErrorCommunicatingWithServer -> toastHost.error(tmpCommErrorStr) {}

            // ShowErrorWithExistingSettingsRoutingIsNotAvailable
            NewPreviewViewModel.Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable -> toastHost.error(tmpErrorStr) {}

            // ShowErrorFailedToSendPleaseTryAgain
            NewPreviewViewModel.Action.ShowErrorFailedToSendPleaseTryAgain -> toastHost.error(tmpSendErrorStr) {}

            // ShowFeedbackSubmitted
            NewPreviewViewModel.Action.ShowFeedbackSubmitted -> toastHost.success(tmpSuccessStr) {}

            // CloseApplication
            NewPreviewViewModel.Action.CloseApplication -> appActions?.closeApplication(false)

            // NavigateToWeb
            is NewPreviewViewModel.Action.NavigateToWeb -> navController.navigate(NavRoute.WebRoute(value.webNto))
        }
    }
}
