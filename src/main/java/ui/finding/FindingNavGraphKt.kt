/*
 * Builds the finding-driver screen's navigation: a nav controller paired with a bottom-sheet
 * navigator hosts a main route plus dialog and sheet destinations. Callbacks given to the main
 * route log an analytics event, pop back to the main route and push a dialog or sheet, or hand off
 * to the app-level navigator. Cancelling takes two steps. The main route's cancel click calls
 * cancelFinding on the bottom-sheet view model, whose cancelState an effect watches to open the
 * cancel dialog, and that dialog's confirm button calls the caller's onCancelRequest.
 */
package ui.finding

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.compose.utils.toEncodedJson
import app.designsystem.extension.getActivity
import app.favorite.bottomsheet.addFavoriteBottomSheet
import app.feature.findingdriver.FindingDriverViewModel.State as FindingDriverState
import app.finding.sideeffects.navigateToFindingDriverOrigin
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import app.map5.MapStateManagerViewModel
import app.navigation14.Route2.AddFavoriteRoute
import app.navigation14.Route2.DisclaimerRoute
import app.navigation14.Route2.MultiServiceSelectionModal
import app.multiservice.selection.MultipleServiceSelectionComposable
import app.navigation14.Route2.LineDescriptionInfo as LineDescriptionInfoRoute
import app.navigation14.Route2.MainRoute
import app.navigation14.Route2.UrgentRoute
import app.ride.navigation.LocalSollafenNavigator
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import compose.extension.state
import navigation.WithNavigation
import finding.analytics.FindingBottomSheetAnalyticsViewModel
import finding.analytics.NavigationAnalyticsLogger
import routes.FindingCancelDialogRoute
import finding.navigation.navigator
import multiflex.FindingDriverLocationPins
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.resource.Failure
import app.resource.Success
import app.resource.Resource
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo
import taxi.tap30.passenger.domain.util.SollafenScreen
import ui.snackbar.localToast as LocalToast

/**
 * Takes State holders rather than plain values, and their contents are read through .value.
 * cancelRideState goes only to the cancel dialog. findingDriverState and serviceTypeState feed
 * both the main route and the disclaimer dialog.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun FindingNavGraph(
    cancelRideState: State<Resource<Unit>>,
    findingDriverState: State<FindingDriverState>,
    serviceTypeState: State<Boolean>,
    onCancelRequest: () -> Unit,
) {
    // Captured here so the add-favorite sheet's title can be resolved with getString at the end of
    // the graph.
    val context = LocalContext.current
    // Scoped to the hosting activity so the map state is shared with it
    val mapStateManagerViewModel: MapStateManagerViewModel =
        koinViewModel(viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity)
    // Starts hidden and skips the half-expanded stop, so a sheet destination is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // remember keeps a single navigator bound to this sheet state across recompositions, and this
    // same instance is handed to WithNavigation below.
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    // Unlike the map view model, this one uses koinViewModel's default owner rather than the
    // activity.
    val finderAnalyticsViewModel = koinViewModel<FindingBottomSheetAnalyticsViewModel>()
    val navigationAnalyticsLogger = koinInject<NavigationAnalyticsLogger>()
    val navHostController = rememberNavController()
    val sollafenNavigator = LocalSollafenNavigator.current

    LaunchOnce {
        navigationAnalyticsLogger.logScreenViewed()
    }

    // A point picked through the location pins is forwarded, together with the activity-scoped map
    // view model, to navigateToFindingDriverOrigin.
    val onLatLngPicked = { latLng: LatLng ->
        navigateToFindingDriverOrigin(mapStateManagerViewModel, latLng)
    }

    // Sits outside WithNavigation but receives navHostController, the same controller that is
    // passed to WithNavigation.
    FindingDriverLocationPins(
        navHostController,
        finderAnalyticsViewModel,
        onLatLngPicked
    )

    WithNavigation(
        controller = navHostController,
        navigator = bottomSheetNavigator,
    ) { navController ->
        val findingDriverRedesignBottomSheetViewModel =
            koinViewModel<FindingDriverRedesignBottomSheetViewModel>()
        // Wraps the bottom-sheet view model's state so the effect below can read it as
        // state.value.
        val state = findingDriverRedesignBottomSheetViewModel.state()
        val toast = LocalToast.current
        // Opens the cancel dialog once the cancellation info is loaded, or shows its error
        LaunchedEffect(state.value.cancelState) {
            when (state.value.cancelState) {
                is Success -> {
                    finderAnalyticsViewModel.logFindingCancelRideSelect()
                    // Popping to MainRoute with inclusive = false removes any dialog or sheet
                    // above the main route but keeps the route itself. The urgent, add-favorite
                    // and line-description navigations do the same pop first, while the disclaimer
                    // navigation does not.
                    navController.popBackStack(MainRoute.navigationName(), inclusive = false)
                    // The loaded cancellation info travels as an encoded JSON string inside the
                    // route built by FindingCancelDialogRoute.
                    navController.navigate(
                        FindingCancelDialogRoute(
                            (state.value.cancelState as Success<FindingCancellationInfo>).data.toEncodedJson()
                        ).navigator()
                    )
                    findingDriverRedesignBottomSheetViewModel.clearCancelState()
                }

                is Failure -> {
                    // The failure title may be null, in which case orEmpty hands the toast an
                    // empty string. A Failure is not cleared here, so the toast reappears only
                    // after cancelState changes.
                    toast.value.error(
                        (state.value.cancelState as Failure<FindingCancellationInfo>).title.orEmpty()
                    )
                }

                else -> {}
            }
        }
        // MainRoute is the start destination and also the destination that the callbacks above pop
        // back to.
        SollafenAnimatedNavHost(navController, MainRoute.navigationName()) {
            // Decides whether the main route shows the home action. Clicking it logs the event and
            // sends the app-level navigator to the super-app main screen.
            val nonBlockingFindingEnabled = findingDriverState.value.isNonBlockingFindingEnabled

            mainFindingRoute(
                findingDriverRedesignBottomSheetViewModel,
                FindingMainScreenActions(
                    openUrgentDialog = { urgentDestinationId, urgentId ->
                        navController.popBackStack(MainRoute.navigationName(), inclusive = false)
                        navController.navigate(UrgentRoute.getDestination(urgentDestinationId, urgentId))
                    },
                    onCancelClick = {
                        findingDriverRedesignBottomSheetViewModel.cancelFinding()
                    },
                    onPriceDisclaimerIconClick = { navController.navigate(DisclaimerRoute.navigationName()) },
                    onBannerSeen = finderAnalyticsViewModel::logFindingBannerView,
                    onBannerLinkClicked = finderAnalyticsViewModel::logFindingBannerClick,
                    logOnUrgentClick = finderAnalyticsViewModel::logFindingUrgentRideSelect,
                    onAddOriginFavoriteFabClick = { latitude, longitude ->
                        finderAnalyticsViewModel.logFindingAddFavoriteOriginClick()
                        navController.popBackStack(MainRoute.navigationName(), inclusive = false)
                        navController.navigate(AddFavoriteRoute.getDestination(latitude, longitude))
                    },
                    onPriceDescriptionInfoClick = {
                        navController.popBackStack(MainRoute.navigationName(), inclusive = false)
                        navController.navigate(LineDescriptionInfoRoute.navigationName())
                    },
                    onFavSuggestionFabShown = finderAnalyticsViewModel::logFindingFavSuggestionFabShown,
                    showHomeAction = nonBlockingFindingEnabled,
                    onHomeClick = {
                        navigationAnalyticsLogger.logHomeIconClicked()
                        sollafenNavigator.navigateToScreen(SollafenScreen.SuperApp.MainPopUpToRootInclusive)
                    },
                    onBackClick = {
                        navigationAnalyticsLogger.logBackClicked()
                        sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
                    }
                ),
                findingDriverState,
                serviceTypeState
            )

            // Registered as a full-width dialog destination that shows the multi-service selection
            // content.
            fullWidthDialog(MultiServiceSelectionModal.navigationName()) {
                MultipleServiceSelectionComposable()
            }

            // Continue only pops the dialog. Confirming logs the accept event and passes the
            // actual cancellation to the caller's onCancelRequest.
            cancelDialog(
                onContinueClick = { navController.popBackStack() },
                onCancelRequestClick = {
                    finderAnalyticsViewModel.logFindingCancelRideAccept()
                    onCancelRequest.invoke()
                },
                cancelRideState = cancelRideState
            )

            // Reached from the price-disclaimer icon without first popping to the main route, so
            // it stacks on whatever is currently on top.
            disclaimerDialog(
                findingDriverState = findingDriverState,
                serviceTypeState = serviceTypeState,
                onDialogButtonClick = { navController.popBackStack() }
            )

            // Its arguments come from UrgentRoute.getDestination in the openUrgentDialog callback,
            // and dismissing it just pops it.
            urgentDialog(
                onCancelClick = { navController.popBackStack() },
                logUrgentAccept = finderAnalyticsViewModel::logFindingUrgentRideAccept
            )

            // The understand button only pops the info dialog back off the stack.
            lineDescriptionInfoDialog(onUnderstandClick = { navController.popBackStack() })

            // Receives the controller itself so the bids list route can navigate on its own.
            intercityBidsListRoute(navController)

            // Reached from the favorite FAB callback with the picked coordinates. Closing the
            // sheet and a successful add both pop it, and the add logs its event first. imePadding
            // keeps the sheet content above the keyboard.
            addFavoriteBottomSheet(
                route = AddFavoriteRoute.navigationName(),
                closeBottomSheet = { navController.popBackStack() },
                onFavoriteAdded = {
                    finderAnalyticsViewModel.logFindingFavoriteOriginAdded()
                    navController.popBackStack()
                },
                logBottomSheetClosed = finderAnalyticsViewModel::logFindingAddFavoriteOriginDismissed,
                onCreate = finderAnalyticsViewModel::logFavSuggestionPopUpShown,
                modifier = Modifier.imePadding(),
                title = context.getString(app.passenger.R.string.finding_redesign_add_favorite_options)
            )
        }
    }
}
