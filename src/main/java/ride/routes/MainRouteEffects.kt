package ride.routes

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import securecall.ui.SecureCallState
import app.android.ext.makePhoneCall
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.call.nosecurecall.navigateToSecureCallNotAvailableDialog
import app.editridereview.preview.ChangeRideParametersViewModel
import app.ride.destination.DestinationUpdate
import kotlinx.coroutines.flow.FlowCollector
import ride.cancellation.RideCancellationViewModel
import ride.ui.model.InRideDiscountChangeMessageType
import ui.snackbar.ToastController

/** A pending destination update opens the change-parameter dialog, then the request is marked handled. */
fun DestinationUpdate?.DestinationUpdateEffect(
    controller: NavController,
    viewModel: ChangeRideParametersViewModel,
    state: State<DestinationUpdate?>,
) {
    if (this != null) {
        controller.navigate("ride/change-parameter")
        viewModel.navigatedToRideRequestScreen()
    }
}

/** Loaded reasons of the current ride are shown once: the caller is told before the view model opens them. */
fun RideCancellationViewModel.State.CancellationReasonsEffect(
    bottomSheetState: State<InRideBottomSheetViewModel.State>,
    onShouldShowCancellationReasons: (String) -> Unit,
    viewModel: RideCancellationViewModel,
) {
    val rideId = bottomSheetState.value.ride?.id ?: return
    if (shouldShowReasons && cancellationReasons.data != null) {
        onShouldShowCancellationReasons(rideId.id)
        viewModel.openCancellationReasons()
    }
}

fun State<InRideBottomSheetViewModel.State>.HearingImpairedEffect(
    onShouldShowHearingImpaired: () -> Unit,
    viewModel: InRideBottomSheetViewModel,
    state: State<InRideBottomSheetViewModel.State>,
) {
    if (state.value.shouldShowHearingImpaired) {
        onShouldShowHearingImpaired()
        viewModel.shownHearingImpairedScreen()
    }
}

fun State<InRideBottomSheetViewModel.State>.LinePriceCertainEffect(
    onShouldShowLinePriceCertainInfo: () -> Unit,
    viewModel: InRideBottomSheetViewModel,
    state: State<InRideBottomSheetViewModel.State>,
) {
    if (state.value.shouldShowLinePriceCertainState) {
        onShouldShowLinePriceCertainInfo()
        viewModel.shownLinePriceCertainScreen()
    }
}

/** Toasts a discount turned on or off, then clears the message so it shows once. */
fun State<InRideBottomSheetViewModel.State>.DiscountChangeMessageEffect(
    activatedMessage: String,
    deactivatedMessage: String,
    viewModel: InRideBottomSheetViewModel,
    toast: Lazy<ToastController>,
) {
    when (value.inRideDiscountChangeMessageType ?: return) {
        InRideDiscountChangeMessageType.Activated -> toast.value.success(activatedMessage)
        InRideDiscountChangeMessageType.Deactivated -> toast.value.error(deactivatedMessage)
    }
    viewModel.onDiscountChangeMessageShown()
}

/** Acts on a call tap: dial, explain why secure call is down, show the error, or with no call option open hearing-impaired info. */
class CallResultHandler(
    private val controller: NavController,
    private val onShouldShowHearingImpaired: () -> Unit,
    private val context: Context,
    private val toast: Lazy<ToastController>,
) : FlowCollector<SecureCallState> {
    override suspend fun emit(value: SecureCallState) = when (value) {
        is SecureCallState.ReadyToCall -> context.makePhoneCall(value.phoneNumber)
        is SecureCallState.SecureCallDown -> controller.navigateToSecureCallNotAvailableDialog(value.notification)
        is SecureCallState.Failed -> toast.value.error(value.message.orEmpty())
        is SecureCallState.NoCallOption -> onShouldShowHearingImpaired()
    }
}
