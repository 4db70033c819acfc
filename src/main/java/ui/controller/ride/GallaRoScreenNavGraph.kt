package ui.controller.ride

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.bottomsheet.guide.GallaRoBottomSheetViewModel
import app.daltatro.DaltaTroViewModel
import app.ride.analytics.RideAnalyticViewModel
import app.ride.components.HandleGallaRoShake
import app.ride.ui3.GallaRoDestination
import app.rider.noshow.riderNoShowUpWarningPopup
import app.sollania.ui.ShakeDetector
import com.zalrerex.cartographer.LatLng
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import ride.cancellation.RideCancellationViewModel
import ride.routes.hearingImpairedRoute
import ride.routes.linePriceInfoRoute
import ride.routes.mainRoute
import ride.routes.serverCancellationWarningRoute
import ride.safetyshake.safetyShakeDialogRoute
import taxi.tap30.passenger.domain.entity.Ride
import ui.editdestination.GalriVanViewModel

/**
 * In-ride nav host: the ride's sheets and dialogs are registered on one controller whose bottom
 * sheet navigator is set up by WithNavigation, starting at the main in-ride destination.
 */
@Composable
fun GallaRoScreenNavGraph(
    rideDataProvider: () -> Ride?,
    shakeDetector: ShakeDetector,
    navigateToMenu: () -> Unit,
    goBack: () -> Unit,
    onConfirmQuateVik: () -> Unit,
    onPaymentClicked: () -> Unit,
    onClickEditDestination: (Int, Boolean) -> Unit,
    onSendMessageClicked: () -> Unit,
    onMapPinStatusClicked: (LatLng) -> Unit,
    modifier: Modifier = Modifier,
    onClickDiscount: () -> Unit,
) {
    val navController = rememberNavController()
    val context = LocalContext.current
    val cancellationVm: RideCancellationViewModel = koinViewModel()
    val bottomSheetVm: GallaRoBottomSheetViewModel = koinViewModel()
    val daltaTroVm: DaltaTroViewModel = koinViewModel()
    val analyticVm: RideAnalyticViewModel = koinViewModel()
    val galriVanState = koinViewModel<GalriVanViewModel>().state()
    WithNavigation(modifier = modifier, controller = navController) {
        // A shake opens the safety shake sheet on this controller.
        HandleGallaRoShake(shakeDetector, context, navController)
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = GallaRoDestination.MainDestination.navigationName(),
        ) {
            val dismiss: () -> Unit = { navController.popBackStack() }
            val open: (GallaRoDestination) -> Unit = { navController.navigate(it.navigationName()) }
            // Callbacks whose sheets this graph does not register yet do nothing.
            mainRoute(
                gallaRoBottomSheetViewModel = bottomSheetVm,
                daltaTroViewModel = daltaTroVm,
                analyticViewModel = analyticVm,
                getCancellationState = { cancellationVm.state().value },
                rideCancellationViewModel = cancellationVm,
                galriVanState = galriVanState,
                getRide = rideDataProvider,
                onQuateVikClicked = onConfirmQuateVik,
                onPaymentClicked = onPaymentClicked,
                onMapEditClicked = onClickEditDestination,
                onDriverChatClicked = onSendMessageClicked,
                onMenuButtonClicked = navigateToMenu,
                onBackIconClicked = goBack,
                onLocationRequestClicked = onMapPinStatusClicked,
                onFavSuggestionFabShown = {},
                onShouldShowCancellationWarning = { open(GallaRoDestination.CancellationWarningDestination) },
                onShouldShowCancellationReasons = {},
                onShouldShowPreviewPrice = {},
                onShouldShowHearingImpaired = { open(GallaRoDestination.HearingImpairedDestination) },
                onShouldShowWaitingTime = {},
                onShouldShowAddTip = { _, _ -> },
                onVoucherClicked = onClickDiscount,
                onShouldShowMivaTor = {},
                onDriverPictureClicked = {},
                onSafetyClicked = {},
                onSafetyGuideClicked = {},
                onShouldShowLinePriceCertainInfo = { open(GallaRoDestination.LinePriceCertainInfoDestination) },
                onAddDestinationFavoriteFabClick = { _, _ -> },
                onShouldNavigateToRiderNotShowWarning = { phone, minutes ->
                    navController.navigate(GallaRoDestination.RfoRiderNoShowUpWarningPopUp.getDestination(phone, minutes))
                },
            )
            hearingImpairedRoute(onDismissClick = dismiss)
            linePriceInfoRoute(onDismissClick = dismiss)
            safetyShakeDialogRoute()
            riderNoShowUpWarningPopup(onDismissClick = dismiss)
            serverCancellationWarningRoute(
                getCancellationWarning = { cancellationVm.currentState.cancellationWarning.data },
                getRideId = { rideDataProvider()?.id },
                onCancelRideClicked = {
                    navController.popBackStack()
                    cancellationVm.loadCancellationReasons()
                },
                onDismissClick = dismiss,
            )
        }
    }
}
