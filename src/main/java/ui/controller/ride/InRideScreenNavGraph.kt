/*
 * Builds the in-ride navigation for the ride screen, tying its sheets, dialogs and view models to
 * one nav controller. The main route turns its ride events into navigations, and the other sheets
 * close by popping the back stack. Some view models are shared across routes, so those routes read
 * and change one state. The cancellation view model is shared by the main, warning, reasons and
 * confirmation routes. The edit-review view model is shared by the main, price preview,
 * edit-destination and delete routes. Outside actions such as menu, payment, chat and the safety
 * screens go to the caller's callbacks or the app-level navigator.
 */
package ui.controller.ride

import app.call.nosecurecall.secureCallNotAvailableRoute
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.bottomsheet.guide.InRideBottomSheetViewModel
import app.drivercall.DriverCallViewModel
import app.favorite.bottomsheet.addFavoriteBottomSheet
import app.ride.analytics.RideAnalyticViewModel
import app.ride.components.HandleInRideShake
import app.ride.navigation.LocalSollafenNavigator
import app.ride.navigation.navigateToEditDestinationOptions
import app.ride.ui3.InRideDestination
import app.rider.noshow.riderNoShowUpWarningPopup
import app.sollania.ui.ShakeDetector
import app.support.callSupport
import app.tip2.InRideTipViewModel
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import editdestinationoptions.EditDestinationOptionsGraph
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ride.cancellation.RideCancellationViewModel
import ride.routes.addCustomTipRoute
import ride.routes.addTipRoute
import ride.routes.cancellationReasonsRoute
import ride.routes.deleteDestinationConfirmationRoute
import ride.routes.hearingImpairedRoute
import ride.routes.incentiveDialog
import ride.routes.linePriceInfoRoute
import ride.routes.cancellationConfirmationRoute
import ride.routes.mainRoute
import ride.routes.pricePreviewRoute
import ride.routes.safetyCenterRoute
import ride.routes.safetyInfoRoute
import ride.routes.serverCancellationWarningRoute
import ride.routes.waitingTimeRoute
import ride.safetyshake.safetyShakeDialogRoute
import safety.SafetyButtonAction
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.SollafenScreen
import ui.editdestination.EditRideReviewViewModel

/**
 * In-ride nav host: the ride's sheets and dialogs are registered on one controller whose bottom
 * sheet navigator is set up by WithNavigation, starting at the main in-ride destination.
 */
@Composable
fun InRideScreenNavGraph(
    rideDataProvider: () -> Ride?,
    shakeDetector: ShakeDetector,
    navigateToMenu: () -> Unit,
    goBack: () -> Unit,
    onConfirmShareRide: () -> Unit,
    onPaymentClicked: () -> Unit,
    onClickEditDestination: (Int, Boolean) -> Unit,
    onSendMessageClicked: () -> Unit,
    onMapPinStatusClicked: (LatLng) -> Unit,
    modifier: Modifier = Modifier,
    onClickDiscount: () -> Unit,
) {
    // The remembered controller survives recomposition, so the back stack is kept while the ride
    // screen stays composed.
    val navController = rememberNavController()
    val context = LocalContext.current
    val navigator = LocalSollafenNavigator.current
    // The main route, the server warning, the reasons list and the confirmation all get this one
    // instance, so each step reads the state left by the previous one.
    val cancellationVm: RideCancellationViewModel = koinViewModel()
    // This must be created before the bottom-sheet view model, which is built with this instance's
    // secure-call loading as a parameter.
    val driverCallVm: DriverCallViewModel = koinViewModel()
    // The driver-info row shows the secure-call loading of this host's call view model.
    val bottomSheetVm: InRideBottomSheetViewModel = koinViewModel { parametersOf(driverCallVm.secureCallLoading) }
    val analyticVm: RideAnalyticViewModel = koinViewModel()
    val editRideReviewVm: EditRideReviewViewModel = koinViewModel()
    // The state holder is obtained once and handed to both the main route and the price preview,
    // so they show the same price and edit.
    val editRideReviewState = editRideReviewVm.state()
    val tipVm = koinViewModel<InRideTipViewModel>()
    // The tip sheets read the ride's tipping info, which the view model follows from its start.
    LaunchOnce { tipVm.onCreate() }
    val tipState = tipVm.state()
    // Its navGraph is called inside the nav host below to add the edit-destination-options screens
    // to this controller.
    val editDestinationOptionsGraph = koinInject<EditDestinationOptionsGraph>()
    // Wrapping the host here places the shake handler and every route under the same controller.
    WithNavigation(modifier = modifier, controller = navController) {
        // A shake opens the safety shake sheet on this controller.
        HandleInRideShake(shakeDetector, context, navController)
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = InRideDestination.MainDestination.navigationName(),
        ) {
            // Pops only the top entry, so a sheet opened over another sheet returns to that sheet
            // rather than to the main destination.
            val dismiss: () -> Unit = { navController.popBackStack() }
            // Used for destinations without arguments; those that carry a ride id, coordinates or
            // a reason build their route with getDestination instead.
            val open: (InRideDestination) -> Unit = { navController.navigate(it.navigationName()) }
            // The driver picture has no sheet in this graph, so its click does nothing.
            mainRoute(
                inRideBottomSheetViewModel = bottomSheetVm,
                driverCallViewModel = driverCallVm,
                analyticViewModel = analyticVm,
                getCancellationState = { cancellationVm.state().value },
                rideCancellationViewModel = cancellationVm,
                editRideReviewState = editRideReviewState,
                getRide = rideDataProvider,
                onShareRideClicked = onConfirmShareRide,
                onPaymentClicked = onPaymentClicked,
                onMapEditClicked = onClickEditDestination,
                onDriverChatClicked = onSendMessageClicked,
                onMenuButtonClicked = navigateToMenu,
                onBackIconClicked = goBack,
                onLocationRequestClicked = onMapPinStatusClicked,
                onFavSuggestionFabShown = analyticVm::logFavSuggestionShown,
                onShouldShowCancellationWarning = { open(InRideDestination.CancellationWarningDestination) },
                onShouldShowCancellationReasons = { rideId ->
                    navController.navigate(InRideDestination.CancellationReasonsDestination.getDestination(rideId))
                },
                onShouldShowPreviewPrice = { open(InRideDestination.PreviewPriceDestination) },
                onShouldShowHearingImpaired = { open(InRideDestination.HearingImpairedDestination) },
                onShouldShowWaitingTime = { open(InRideDestination.WaitingTimeBottomSheetDestination) },
                onShouldShowAddTip = { rideId, _ ->
                    navController.navigate(InRideDestination.AddTipDestination.getDestination(rideId))
                },
                onVoucherClicked = onClickDiscount,
                onShouldShowEditDestinationOptions = { navController.navigateToEditDestinationOptions(it) },
                onDriverPictureClicked = {},
                onSafetyClicked = { open(InRideDestination.SafetyBottomSheetDestination) },
                onSafetyGuideClicked = { open(InRideDestination.SafetyInfoPopUpDestination) },
                onShouldShowLinePriceCertainInfo = { open(InRideDestination.LinePriceCertainInfoDestination) },
                onAddDestinationFavoriteFabClick = { lat, long ->
                    navController.navigate(InRideDestination.AddFavoriteDestination.getDestination(lat, long))
                },
                onShouldNavigateToRiderNotShowWarning = { phone, minutes ->
                    navController.navigate(InRideDestination.RfoRiderNoShowUpWarningPopUp.getDestination(phone, minutes))
                },
            )
            // These four sheets need only a way to close.
            hearingImpairedRoute(onDismissClick = dismiss)
            linePriceInfoRoute(onDismissClick = dismiss)
            // These two routes get no callbacks here.
            safetyShakeDialogRoute()
            secureCallNotAvailableRoute()
            riderNoShowUpWarningPopup(onDismissClick = dismiss)
            // The getters are lambdas, so the warning and ride id are read when the sheet asks for
            // them; a missing ride gives a null id.
            serverCancellationWarningRoute(
                getCancellationWarning = { cancellationVm.currentState.cancellationWarning.data },
                getRideId = { rideDataProvider()?.id },
                // The reasons are already loaded with the warning: going on shows them (loading again would show the warning again).
                onCancelRideClicked = { rideId ->
                    navController.popBackStack()
                    navController.navigate(InRideDestination.CancellationReasonsDestination.getDestination(rideId))
                },
                onDismissClick = dismiss,
            )
            // Confirmation is pushed above the reasons list, so dismissing it pops back to the
            // reasons.
            cancellationReasonsRoute(
                cancelRideReasonViewModel = cancellationVm,
                getCancellationState = { cancellationVm.state().value },
                onShouldShowConfirmation = { reason, rideId ->
                    navController.navigate(InRideDestination.CancellationConfirmationDestination.getDestination(reason, rideId))
                },
                onBackPressed = dismiss,
            )
            cancellationConfirmationRoute(rideCancellationViewModel = cancellationVm, onDismiss = dismiss)
            // Gets the same edit-review view model and state as the main route, so the previewed
            // price matches the edit shown there.
            pricePreviewRoute(editRideReviewViewModel = editRideReviewVm, editRideReviewState = editRideReviewState, onDismissClicked = dismiss)
            waitingTimeRoute(getRide = rideDataProvider, onDismiss = dismiss)
            // The tip state is passed as a lambda that reads the current value on each call.
            // Custom tip is pushed above this sheet, so the stack becomes main, add tip, custom
            // tip, and dismissing custom tip returns here.
            addTipRoute(
                tipState = { tipState.value },
                onDismiss = dismiss,
                onCustomTipClick = { rideId ->
                    navController.navigate(InRideDestination.AddCustomTipDestination.getDestination(rideId))
                },
            )
            // A submitted custom tip closes both tip sheets.
            addCustomTipRoute(
                onTipSubmitted = { navController.popBackStack(InRideDestination.MainDestination.navigationName(), false) },
                onDismiss = dismiss,
            )
            // The destination place is looked up by index in the ride's own destinations, not in
            // the pending edit. An index out of range gives null.
            with(editDestinationOptionsGraph) {
                navGraph(
                    getDestinationPlace = { editRideReviewVm.getDestination(it) },
                    onEditMapClicked = onClickEditDestination,
                    onDeleteClicked = {
                        navController.navigate(InRideDestination.DeleteDestinationDestination.getDestination(it))
                    },
                    onDismiss = dismiss,
                )
            }
            // Both a completed delete and a cancel just pop this confirmation, returning to the
            // entry beneath it.
            deleteDestinationConfirmationRoute(
                editRideReviewViewModel = editRideReviewVm,
                onDestinationDeleted = dismiss,
                onDismissClicked = dismiss,
            )
            // Safety actions leave this graph through the app-level navigator rather than this
            // controller. Support calls go through the context.
            safetyCenterRoute(
                onShareRideClicked = onConfirmShareRide,
                onSafetyButtonClicked = { action ->
                    navigator.navigateToScreen(
                        when (action) {
                            // The when has no else branch, so a new safety action will not compile
                            // until it is mapped to a screen here.
                            SafetyButtonAction.SafetyChat -> SollafenScreen.Ride.SafetyChat.ChatScreen
                            SafetyButtonAction.SafetyConfirmation -> SollafenScreen.Ride.SafetyConfirmation
                        }
                    )
                },
                onSupportCallClick = { context.callSupport() },
                onOnboardingProgressClick = { navigator.navigateToScreen(SollafenScreen.Menu.SafetyOnboarding) },
                onDismissClick = dismiss,
            )
            // Shares the bottom-sheet view model with the main route.
            safetyInfoRoute(inRideBottomSheetViewModel = bottomSheetVm, onDismiss = dismiss)
            // Registered under the add-favourite route name, which the main route opens with the
            // latitude and longitude. Adding a favourite logs the addition and then pops the
            // sheet; closing without adding logs a dismissal instead. imePadding keeps the sheet
            // above the keyboard.
            addFavoriteBottomSheet(
                route = InRideDestination.AddFavoriteDestination.navigationName(),
                closeBottomSheet = dismiss,
                onFavoriteAdded = {
                    analyticVm.logFavoriteDestinationAdded()
                    dismiss()
                },
                logBottomSheetClosed = analyticVm::logAddFavoriteDestinationDismissed,
                onCreate = analyticVm::logFavSuggestionPopUpShown,
                modifier = Modifier.imePadding(),
            )
            // Receives the controller itself rather than dismiss or open callbacks.
            incentiveDialog(navController)
        }
    }
}
