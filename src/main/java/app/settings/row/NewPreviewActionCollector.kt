/*
 * Dispatches each action emitted by the preview view model to one of three outlets. The platform
 * bridge handles URLs, the clipboard, phone calls, other apps and closing the app. The navigation
 * controller handles screen changes, and the toast manager shows success and error messages. Every
 * dependency is fixed at construction, and Flow collection calls emit for one action at a time in
 * emission order.
 */
package app.settings.row

import androidx.compose.material.BottomSheetState
import androidx.navigation.NavHostController
import app.bridge.PlatformBridge
import newpreview.NewPreviewViewModel
import app.navigation.Screens
import app.route.point.MapAndSearchNto
import app.route.point.RoutePointType
import app.ui.toast.ToastManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the preview view model's actions into platform calls, navigation and toasts.
 */
internal class NewPreviewActionCollector(
    private val platformBridge: PlatformBridge?,
    private val toast: ToastManager,
    private val copiedMessage: String,
    private val navController: NavHostController,
    private val bottomSheetState: () -> BottomSheetState,
    private val communicationErrorMessage: String,
    private val routingErrorMessage: String,
    private val sendFailedMessage: String,
    private val thankYouMessage: String,
) : FlowCollector<NewPreviewViewModel.Action> {
    /**
     * Every branch that touches platformBridge goes through ?., so when the bridge is null those
     * actions are silently dropped while navigation and toasts still run.
     */
    override suspend fun emit(value: NewPreviewViewModel.Action) {
        when (value) {
            is NewPreviewViewModel.Action.OpenUrl -> {
                platformBridge?.openUrl(value.url)
            }

            is NewPreviewViewModel.Action.CopyToClipboard -> {
                platformBridge?.copyToClipboard(value.text)
            }

            // Copied is separate from CopyToClipboard, so the confirmation toast appears only when
            // the view model emits Copied, not because a copy happened.
            NewPreviewViewModel.Action.Copied -> {
                toast.success(copiedMessage) {}
            }

            is NewPreviewViewModel.Action.OpenOtherApplication -> {
                platformBridge?.openOtherApplication(value.deepLink)
            }

            is NewPreviewViewModel.Action.NavigateToPoiCallScreen -> {
                // Each navigate call wraps the action's payload in the matching Screens route
                // without changing it.
                navController.navigate(Screens.PoiCall(value.poiCallNto))
            }

            is NewPreviewViewModel.Action.NavigateToInappropriateReport -> {
                navController.navigate(Screens.InappropriateReport(value.inappropriateReportNto))
            }

            is NewPreviewViewModel.Action.NavigateToRatingAndReview -> {
                navController.navigate(Screens.RatingAndReview(value.ratingAndReviewNto))
            }

            is NewPreviewViewModel.Action.NavigateToPhoneCall -> {
                platformBridge?.openPhoneCall(value.phoneNumber)
            }

            NewPreviewViewModel.Action.NavigateToPreview -> {
                // The view model sends no separate collapse action, so the sheet is collapsed
                // here before navigating.
                bottomSheetState().collapse()
                // collapse() suspends until the sheet has settled, so navigation starts only
                // afterwards. If the collapse is cancelled, it throws and navigation is skipped.
                navController.navigate(Screens.Preview2)
            }

            is NewPreviewViewModel.Action.NavigateToWeb -> {
                // A web navigation is not a screen route: it opens the nto's url through the
                // bridge, just like OpenUrl.
                platformBridge?.openUrl(value.webNto.url)
            }

            NewPreviewViewModel.Action.NavigateToSelectOrigin -> {
                // This action carries no payload, so the route argument is built here with two
                // nulls, the Origin point type and true.
                navController.navigate(
                    Screens.MapAndSearch(
                        MapAndSearchNto(
                            null,
                            null,
                            RoutePointType.Origin,
                            true,
                        )
                    )
                )
            }

            // The three error actions differ only in which prebuilt message goes to toast.error.
            NewPreviewViewModel.Action.ShowErrorCommunicatingWithServer -> {
                toast.error(communicationErrorMessage) {}
            }

            NewPreviewViewModel.Action.ShowErrorWithExistingSettingsRoutingIsNotAvailable -> {
                toast.error(routingErrorMessage) {}
            }

            NewPreviewViewModel.Action.ShowErrorFailedToSendPleaseTryAgain -> {
                toast.error(sendFailedMessage) {}
            }

            NewPreviewViewModel.Action.ShowFeedbackSubmitted -> {
                toast.success(thankYouMessage) {}
            }

            NewPreviewViewModel.Action.CloseApplication -> {
                // With a null bridge, this action does nothing and the application stays open.
                platformBridge?.closeApplication(false)
            }
        }
    }
}
