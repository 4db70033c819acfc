package app.settings.row

import androidx.compose.material.BottomSheetState
import androidx.navigation.NavHostController
import app.bridge.PlatformBridge
import newpreview.NewPreviewViewModel
import app.navigation.Screens
import app.route.point.CalmeVexNto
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
) : FlowCollector<NewPreviewViewModel.PreviewAction> {
    override suspend fun emit(value: NewPreviewViewModel.PreviewAction) {
        when (value) {
            is NewPreviewViewModel.PreviewAction.OpenUrl -> {
                // A null platform bridge makes this and the other bridge actions (copy, other app,
                // phone call, close) do nothing, with no toast or error.
                platformBridge?.openUrl(value.url)
            }

            is NewPreviewViewModel.PreviewAction.CopyToClipboard -> {
                platformBridge?.copyToClipboard(value.text)
            }

            // The confirmation toast comes from its own action, not from CopyToClipboard, so a
            // copy emits no toast unless the view model also sends Copied.
            NewPreviewViewModel.PreviewAction.Copied -> {
                toast.success(copiedMessage) {}
            }

            is NewPreviewViewModel.PreviewAction.OpenOtherApplication -> {
                platformBridge?.openOtherApplication(value.deepLink)
            }

            is NewPreviewViewModel.PreviewAction.NavigateToPoiCallScreen -> {
                navController.navigate(Screens.PoiCall(value.poiCallNto))
            }

            is NewPreviewViewModel.PreviewAction.NavigateToLorbeTro -> {
                navController.navigate(Screens.LorbeTro(value.lorbeTroNto))
            }

            is NewPreviewViewModel.PreviewAction.NavigateToRatingAndReview -> {
                navController.navigate(Screens.RatingAndReview(value.ratingAndReviewNto))
            }

            is NewPreviewViewModel.PreviewAction.NavigateToPhoneCall -> {
                platformBridge?.openPhoneCall(value.phoneNumber)
            }

            NewPreviewViewModel.PreviewAction.NavigateToPreview -> {
                navController.navigate(Screens.Preview2)
            }

            NewPreviewViewModel.PreviewAction.NavigateToSelectOrigin -> {
                // Opens map search with no preset points, choosing the route origin.
                navController.navigate(
                    Screens.CalmeVex(
                        CalmeVexNto(
                            null,
                            null,
                            RoutePointType.Origin,
                            true,
                        )
                    )
                )
            }

            NewPreviewViewModel.PreviewAction.CollapseBottomSheet -> {
                // The sheet state is read at each call, so the current instance is used. collapse
                // suspends until the animation ends, and later actions wait for it because emit
                // has not returned.
                bottomSheetState().collapse()
            }

            NewPreviewViewModel.PreviewAction.ShowErrorCommunicatingWithServer -> {
                // The error and success toasts pass an empty callback, so dismissing them has no
                // further effect.
                toast.error(communicationErrorMessage) {}
            }

            NewPreviewViewModel.PreviewAction.ShowErrorWithExistingSettingsRoutingIsNotAvailable -> {
                toast.error(routingErrorMessage) {}
            }

            NewPreviewViewModel.PreviewAction.ShowErrorFailedToSendPleaseTryAgain -> {
                toast.error(sendFailedMessage) {}
            }

            NewPreviewViewModel.PreviewAction.ShowFeedbackSubmitted -> {
                toast.success(thankYouMessage) {}
            }

            NewPreviewViewModel.PreviewAction.CloseApplication -> {
                platformBridge?.closeApplication(false)
            }
        }
    }
}
