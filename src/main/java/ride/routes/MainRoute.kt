/*
 * Registers the main in-ride screen as an animated navigation destination and connects it to its
 * view models and the caller's callbacks. mainRoute builds the composable for the MainDestination
 * name. Inside it, state is read from several view models, and a series of LaunchedEffect blocks
 * turns state flags into navigation callbacks or view model calls, each re-running only when its
 * keys change. RiderShowUpHandler separately watches for a rider no-show warning and hands its
 * phone number and waiting minutes out. MainInRidePage draws the page, and most of its click
 * handlers log an analytics event before forwarding to a callback passed into mainRoute.
 */
package ride.routes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.ride.banner.MainInRidePage
import app.ride.analytics.RideAnalyticViewModel
import app.drivercall.DriverCallViewModel
import app.theme2.LocalNavigation
import app.ride.ui3.InRideDestination
import com.google.accompanist.navigation.animation.composable
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnResume
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import ride.cancellation.RideCancellationViewModel
import ride.incentive.InRideIncentiveViewModel
import dialog.DialogRoutes
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.editridereview.preview.ChangeRideParametersViewModel
import ui.editdestination.EditRideReviewViewModel
import route.RouteActionStyle
import rfo.ui.RiderShowUpViewModel
import ui.snackbar.localToast as LocalToast
import analytics4.cancelRideClickedEvent
import analytics4.log
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

/**
 * Forwards a pending rider no-show warning to onShowUpWarning and then acknowledges it on
 * RiderShowUpViewModel. Nothing happens while the warning is null.
 */
@Composable
fun RiderShowUpHandler(
    onShowUpWarning: (phone: String, waitingTimeInMinutes: Int) -> Unit,
) {
    val riderShowUpViewModel = koinViewModel<RiderShowUpViewModel>()
    val riderNoShowUpWarning = riderShowUpViewModel.state().value.riderNoShowUpWarning
    // Keyed on the warning itself, so the effect runs again only when a different warning value
    // arrives, not on every recomposition.
    LaunchedEffect(riderNoShowUpWarning) {
        if (riderNoShowUpWarning != null) {
            onShowUpWarning(
                riderNoShowUpWarning.riderPhoneNumber,
                riderNoShowUpWarning.driverWaitingTimeInMinutes,
            )
            // Called only after the callback has received the phone number and minutes, and only
            // when a warning was present.
            riderShowUpViewModel.onNoShowUpWarningShown()
        }
    }
}

/**
 * Adds the main in-ride destination to the graph. The bottom sheet, driver call, analytics and
 * cancellation view models come in as parameters, while the edit-destination, incentive and
 * ride-parameter view models are resolved with Koin inside the destination.
 */
fun NavGraphBuilder.mainRoute(
    inRideBottomSheetViewModel: InRideBottomSheetViewModel,
    driverCallViewModel: DriverCallViewModel,
    analyticViewModel: RideAnalyticViewModel,
    getCancellationState: @Composable () -> RideCancellationViewModel.State,
    rideCancellationViewModel: RideCancellationViewModel,
    editRideReviewState: State<EditRideReviewViewModel.State>,
    getRide: () -> Ride?,
    onShareRideClicked: () -> Unit,
    onPaymentClicked: () -> Unit,
    onMapEditClicked: (Int, isEdit: Boolean) -> Unit,
    onDriverChatClicked: () -> Unit,
    onMenuButtonClicked: () -> Unit,
    onBackIconClicked: () -> Unit,
    onLocationRequestClicked: (latLng: LatLng) -> Unit,
    onFavSuggestionFabShown: () -> Unit,
    onShouldShowCancellationWarning: () -> Unit,
    onShouldShowCancellationReasons: (loading: String) -> Unit,
    onShouldShowPreviewPrice: () -> Unit,
    onShouldShowHearingImpaired: () -> Unit,
    onShouldShowWaitingTime: () -> Unit,
    onShouldShowAddTip: (id: String, status: RideStatus) -> Unit,
    onVoucherClicked: () -> Unit,
    onShouldShowEditDestinationOptions: (index: Int) -> Unit,
    onDriverPictureClicked: (pictureUrl: String) -> Unit,
    onSafetyClicked: () -> Unit,
    onSafetyGuideClicked: () -> Unit,
    onShouldShowLinePriceCertainInfo: () -> Unit,
    onAddDestinationFavoriteFabClick: (Double, Double) -> Unit,
    onShouldNavigateToRiderNotShowWarning: (String, Int) -> Unit,
) {
    composable(InRideDestination.MainDestination.navigationName()) {
        // getCancellationState is a composable lambda, so it is invoked here during composition
        // rather than inside an effect.
        val cancellationState = getCancellationState()
        val context = LocalContext.current
        val toast = LocalToast.current
        val controller = LocalNavigation.current
        val editDestinationViewModel = koinViewModel<EditRideReviewViewModel>()
        val inRideIncentiveViewModel = koinViewModel<InRideIncentiveViewModel>()
        val inRideIncentiveState = inRideIncentiveViewModel.state().value
        val bottomSheetState = inRideBottomSheetViewModel.state()
        val changeRideParametersViewModel = koinViewModel<ChangeRideParametersViewModel>()
        val changeRideParametersState = changeRideParametersViewModel.state()
        // stringResource can only be called in composition, so both labels are resolved here and
        // captured for the discount effect's coroutine below.
        val discountPercentLabel = stringResource(R.string.discount_percent)
        val helpSupportLabel = stringResource(R.string.help_support)

        // Each time navReturnRideDialog is handled through observe, the in-ride dialog route is
        // pushed on the navigation controller.
        inRideIncentiveState.navReturnRideDialog.observe {
            controller.navigate(DialogRoutes.InRideDialog.route)
        }
        // Keyed on the whole state value, so any change to the ride-parameter state restarts the
        // destination-update effect and cancels the previous run.
        LaunchedEffect(changeRideParametersState.value) {
            changeRideParametersState.value.DestinationUpdateEffect(
                controller,
                changeRideParametersViewModel,
                changeRideParametersState
            )
        }

        // Calling onLaunch directly in the composable body would repeat it on every recomposition,
        // so it is wrapped in LaunchOnce.
        LaunchOnce {
            inRideIncentiveViewModel.onLaunch()
        }

        // The ride id is part of the key, so a new ride re-checks the warning even when both
        // cancellation fields are unchanged.
        LaunchedEffect(
            cancellationState.shouldShowWarning,
            cancellationState.cancellationWarning,
            bottomSheetState.value.ride?.id
        ) {
            // Both conditions must hold. A warning flag with null warning data shows nothing.
            if (cancellationState.shouldShowWarning &&
                cancellationState.cancellationWarning.data != null
            ) {
                // The navigation callback fires before the view model is told that the warning was
                // opened.
                onShouldShowCancellationWarning()
                rideCancellationViewModel.openWarning()
            }
        }

        // Same keying as the warning effect, with the ride id included so a new ride re-evaluates
        // the reasons.
        LaunchedEffect(
            cancellationState.shouldShowReasons,
            cancellationState.cancellationReasons,
            bottomSheetState.value.ride?.id
        ) {
            cancellationState.CancellationReasonsEffect(
                bottomSheetState,
                onShouldShowCancellationReasons,
                rideCancellationViewModel
            )
        }

        // Only a change to true triggers the price preview. A change back to false restarts the
        // effect but does nothing.
        LaunchedEffect(editRideReviewState.value.rideDestinationsHasChanges) {
            if (editRideReviewState.value.rideDestinationsHasChanges) {
                onShouldShowPreviewPrice()
            }
        }

        // The effect is handed the state holder itself, not a snapshot, so it reads current values
        // when it runs.
        LaunchedEffect(bottomSheetState.value.shouldShowHearingImpaired) {
            bottomSheetState.HearingImpairedEffect(
                onShouldShowHearingImpaired,
                inRideBottomSheetViewModel,
                bottomSheetState
            )
        }

        LaunchedEffect(bottomSheetState.value.shouldShowLinePriceCertainState) {
            bottomSheetState.LinePriceCertainEffect(
                onShouldShowLinePriceCertainInfo,
                inRideBottomSheetViewModel,
                bottomSheetState
            )
        }

        // Runs again whenever the discount message type changes and receives the labels and toast
        // resolved during composition.
        LaunchedEffect(bottomSheetState.value.inRideDiscountChangeMessageType) {
            bottomSheetState.DiscountChangeMessageEffect(
                discountPercentLabel,
                helpSupportLabel,
                inRideBottomSheetViewModel,
                toast,
            )
        }

        // The no-show warning is passed straight through to the caller's navigation callback.
        RiderShowUpHandler(onShowUpWarning = onShouldNavigateToRiderNotShowWarning)

        // collect suspends for as long as the block is active, so every call result is handed to
        // CallResultHandler while the screen is resumed.
        LaunchOnResume {
            driverCallViewModel.callResultEvent.collect(
                CallResultHandler(controller, onShouldShowHearingImpaired, context, toast)
            )
        }

        // Click handlers are wired here. The tip handler does nothing when the bottom sheet has no
        // ride. The payment log records whether a pending payment exists. The auto-share click
        // reuses onShareRideClicked after its own analytics event.
        MainInRidePage(
            modifier = Modifier
                .fillMaxSize(),
            bottomSheetViewModel = inRideBottomSheetViewModel,
            onAddWaitingTimeClicked = { onShouldShowWaitingTime() },
            onCancelRideClicked = {
                rideCancellationViewModel.loadCancellationReasons()
                log(cancelRideClickedEvent)
            },
            onShareRideClicked = {
                analyticViewModel.logRideShareRideCLick()
                onShareRideClicked()
            },
            onTipClicked = {
                bottomSheetState.value.ride?.let { ride ->
                    onShouldShowAddTip(ride.id.id, ride.status)
                }
            },
            onVoucherClicked = onVoucherClicked,
            onPaymentClicked = {
                analyticViewModel.logPaymentRowClick(bottomSheetState.value.pendingPayment != null)
                onPaymentClicked()
            },
            onRouteClicked = { index, config ->
                when (config.action) {
                    // Route indexes are shifted down by one before reaching the callbacks, so the
                    // entry at index 1 is reported as 0.
                    RouteActionStyle.EditAction -> {
                        // Opens the map editor in edit mode. The fallback branch below opens it
                        // with isEdit set to false.
                        onMapEditClicked(index - 1, true)
                    }

                    RouteActionStyle.OptionsAction -> {
                        onShouldShowEditDestinationOptions(index - 1)
                    }

                    // Handled entirely by the edit-destination view model, with no navigation
                    // callback.
                    RouteActionStyle.DisableReturnAction -> {
                        editDestinationViewModel.disableHasReturn()
                    }

                    else -> {
                        onMapEditClicked(index - 1, false)
                    }
                }
            },
            onDriverChatClicked = {
                analyticViewModel.logChatWithDriverClick()
                onDriverChatClicked()
            },
            onDriverCallClicked = {
                analyticViewModel.logCallDriverClick()
                driverCallViewModel.onCallClick()
            },
            onDriverPictureClicked = {
                analyticViewModel.logDriverPictureClick()
                getRide()?.driver?.profile?.pictureUrl?.takeIf { it.isNotEmpty() }?.let {
                    // Reached only when the current ride has a driver profile whose picture URL is
                    // non-null and non-empty. The analytics event above is logged in every case.
                    onDriverPictureClicked(it)
                }
            },
            onMenuButtonClicked = onMenuButtonClicked,
            onBackIconClicked = onBackIconClicked,
            onSafetyClicked = onSafetyClicked,
            onFeedbackShown = { analyticViewModel.logInRideQuestionShown() },
            onFavSuggestionFabShown = onFavSuggestionFabShown,
            onSafetyGuideClicked = {
                analyticViewModel.logInProgressSafetyMoreInfoClick()
                onSafetyGuideClicked()
            },
            onAutoShareRideClicked = {
                analyticViewModel.logInProgressAutoShareRideClick()
                onShareRideClicked()
            },
            onBottomSheetExpanded = {
                analyticViewModel.logBottomSheetOpened()
                inRideBottomSheetViewModel.setBottomSheetExpanded(true)
            },
            onLocationRequestClicked = {
                analyticViewModel.logMyLocationClick()
                onLocationRequestClicked(it)
            },
            onAcceptWaitingTimeSuggestionClick = {
                analyticViewModel.logWaitingTimeSuggestionAccepted()
                onShouldShowWaitingTime()
            },
            onAddDestinationFavoriteFabClick = onAddDestinationFavoriteFabClick,
        )
    }
}
