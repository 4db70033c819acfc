package ridepreviewscreen

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import app.navigation.routes4.RidePreviewNavigationStep
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import analytics4.log
import app.android.ext.orFalse
import app.dialogs.RidePreviewDialogRoute
import actionlogger.MainEventLogger
import actionlogger.UiInteractionLogger
import app.map5.MapStateManagerViewModel
import app.navigator.SollafenNavigator
import app.rfo.RideForOthersViewModel
import app.rfo.rfoNavGraph
import app.ridepreview.util.rememberThrottleFirst
import app.ssn.state.AuthorizationScreen
import app.theme2.LocalNavigation
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import compose.extension.state
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.ride.ui.RidePreviewSubmitButtonData as SubmitButtonData
import ridepreview.ui.rideSettingClick
import ridepreviewscreen.RidePreviewNavGraphContent.Companion.disableRequestButton
import ridepreviewscreen.RidePreviewNavGraphContent.Companion.isFinalNavigationStep
import ridepreviewscreen.RidePreviewNavGraphContent.Companion.updateRequestButtonTitle
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import app.ridepreview.navigation.RidePreviewNavigator2
import app.ridepreview.navigation.RidePreviewRoute.GuideDialogRoute
import app.ridepreview.navigation.RidePreviewRoute.PrebookPickerWheelRoute
import app.ridepreview.navigation.RidePreviewRoute.PrebookTermsConditionsRoute
import app.ridepreview.navigation.RidePreviewRoute.TopBannerDialogRoute
import ridepreview.rideforothers.RideForOthersNavigationHandler
import garnorel.RideRequestPresenter
import ridepreview.ui.RidePreviewNavigationEvents
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.domain.entity.Rider
import trunksuggestion.trunkSuggestionRoute

internal class RidePreviewNavContent(
    private val controller: NavHostController,
    private val viewModel: RidePreviewViewModel,
    private val context: Context,
    private val navigator: RidePreviewNavigator2,
    private val rideForOthersViewModel: RideForOthersViewModel,
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val sollafenNavigator: SollafenNavigator,
    private val mainEventLogger: MainEventLogger,
    private val onFinish: () -> Unit,
    private val activity: Activity,
    private val rideRequestPresenter: RideRequestPresenter,
    private val rootNavController: NavHostController,
    private val mapHandler: RidePreviewMapHandler,
    private val rootView: View,
    private val rideForOthersState: State<RideForOthersViewModel.State>,
    private val uiInteractionLogger: UiInteractionLogger,
    private val authorizationScreen: AuthorizationScreen
) {

    @Composable
    operator fun invoke() {
        // The nav host and its graph use this controller, while the ride-setting click and the
        // dialogs use the constructor's controllers.
        val navController = LocalNavigation.current
        // Plain remember keeps the flag across recompositions but not across a configuration
        // change.
        val ssnClicked = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val onRideSettingClick = remember(controller, viewModel) {
            {
                rideSettingClick.log()
                // Reads currentState when clicked, not the captured state2, so the remembered
                // lambda sees the latest selected item.
                controller.navigateToRidePreviewSettings(viewModel.currentState.selectedItemKey)
            }
        }
        // Taps go through rememberThrottleFirst with a 500 ms window.
        val onRideSettingClickThrottled = rememberThrottleFirst(500L, scope, onRideSettingClick)
        val state2 = viewModel.state().value
        val needsSsn = state2.needsSsn
        // Restarts only when needsSsn flips, and works on the state2 captured in that composition.
        LaunchedEffect(needsSsn) {
            SsnDelayer(state2, ssnClicked)()
        }
        val needPrebookAuthentication = state2.needPrebookAuthentication
        // Restarts only when needPrebookAuthentication flips; later state changes do not relaunch
        // it.
        LaunchedEffect(needPrebookAuthentication) {
            PrebookAuthListener(state2, viewModel, navController)()
        }
        // Keyed on the whole state, so setup runs again after every state change.
        LaunchedEffect(state2) {
            PrebookContextSetup(viewModel, context)()
        }
        HandleTrunkSuggestionNavigation()
        // A request button click moves the navigator to RideRequest, which the step collector
        // turns into presenter.requestRide().
        val submitClick = navigator.submitButtonClickedEvents().observeAsState().value
        LaunchedEffect(submitClick) {
            if (submitClick != null && viewModel.getSelectedServiceUiModel() != null) {
                // Still on the request step (an ID check stopped the last request), the step does not change: request again.
                if (navigator.getRidePreviewNavigationCurrentStepValue() == RidePreviewNavigationStep.RideRequest) {
                    RidePreviewNavHostContent.handleUiEvent(rideRequestPresenter, viewModel, context, rootNavController, RidePreviewNavigationStep.RideRequest)
                } else navigator.setCurrentStep(RidePreviewNavigationStep.RideRequest)
                navigator.clickHandled()
            }
        }

        // The request button follows ridePreviewV2 only on the final navigation step; other states
        // leave it untouched.
        if (isFinalNavigationStep(navigator)) {
            when (state2.ridePreviewV2) {
                is Success<*> -> {
                    updateRequestButtonTitle(viewModel, context)
                }
                is Failure<*> -> {
                    // A failed load gives the button an empty title.
                    navigator.setButtonState(SubmitButtonData(title = "", isLoading = false, isEnabled = false))
                }
                is Loading -> {
                    disableRequestButton(navigator)
                }
                else -> Unit
            }
        }
        RideForOthersNavigationHandler(navController, rideForOthersViewModel)
        val navNavigationEvents = RidePreviewNavigationEvents.navigationName()
        // The start route must match the route registered first in buildNavGraph.
        SollafenAnimatedNavHost(navController, navNavigationEvents) {
            buildNavGraph(
                controller = navController,
                rideForOthersViewModel = rideForOthersViewModel,
                uiInteractionLogger = uiInteractionLogger,
                state = state2,
                viewModel = viewModel,
                mapStateManagerViewModel = mapStateManagerViewModel,
                activity = activity,
                navigator = navigator,
                mapHandler = mapHandler,
                rootView = rootView,
                onRideSettingClick = onRideSettingClickThrottled,
                rootNavController = rootNavController,
                sollafenNavigator = sollafenNavigator,
                mainEventLogger = mainEventLogger,
                onFinish = onFinish,
                rideRequestPresenter = rideRequestPresenter,
                context = context,
                rideForOthersState = rideForOthersState,
                navGraphBuilder = this
            )
        }
        // While the flag is set, verification stays composed and needsSsn is reset on every such
        // composition.
        if (readFlag(ssnClicked).orFalse()) {
            // Rebuilt when the state or controller changes, so the date check uses the current
            // state.
            val onDone = remember(state2, navController) {
                { handlePrebookAuthentication(state2, navController, ssnClicked) }
            }
            HandleSsnVerification(viewModel, activity, authorizationScreen, onFinish, onDone)
            viewModel.updateNeedsSsn(false)
        }
    }

    private fun readFlag(ssnClicked: MutableState<Boolean>): Boolean {
        return ssnClicked.value
    }

    private fun setFlag(ssnClicked: MutableState<Boolean>, value: Boolean) {
        ssnClicked.value = value
    }

    /**
     * Registers the ride preview screen together with its dialogs, bottom sheets
     * and the ride-for-others graph.
     */
    private fun buildNavGraph(
        controller: NavHostController,
        rideForOthersViewModel: RideForOthersViewModel,
        uiInteractionLogger: UiInteractionLogger,
        state: RidePreviewViewModel.State,
        viewModel: RidePreviewViewModel,
        mapStateManagerViewModel: MapStateManagerViewModel,
        activity: Activity,
        navigator: RidePreviewNavigator2,
        mapHandler: RidePreviewMapHandler,
        rootView: View,
        onRideSettingClick: () -> Unit,
        rootNavController: NavHostController,
        sollafenNavigator: SollafenNavigator,
        mainEventLogger: MainEventLogger,
        onFinish: () -> Unit,
        rideRequestPresenter: RideRequestPresenter,
        context: Context,
        rideForOthersState: State<RideForOthersViewModel.State>,
        navGraphBuilder: NavGraphBuilder
    ) {
        // Registered under the same name the host uses as its start route.
        navGraphBuilder.composable(route = RidePreviewNavigationEvents.navigationName()) {
            RidePreviewComposable(
                state = state,
                viewModel = viewModel,
                mapStateManagerViewModel = mapStateManagerViewModel,
                activity = activity,
                navigator = navigator,
                mapHandler = mapHandler,
                rootView = rootView,
                rideForOthersViewModel = rideForOthersViewModel,
                onRideSettingClick = onRideSettingClick,
                rootNavController = rootNavController,
                sollafenNavigator = sollafenNavigator,
                mainEventLogger = mainEventLogger,
                onFinish = onFinish,
                rideRequestPresenter = rideRequestPresenter,
                context = context,
                rideForOthersState = rideForOthersState
            )
        }

        navGraphBuilder.apply {
            bottomSheet(route = RidePreviewDialogRoute.SurpriseElementClaimedDialog.route) {
                RidePreviewNavLambdas.surpriseElementClaimedLambda(this, it)
            }
            bottomSheet(route = RidePreviewDialogRoute.SurpriseElementMoreInfoDialog.route) {
                RidePreviewNavLambdas.moreInfoDialogLambda(this, it)
            }
            bottomSheet(route = RidePreviewDialogRoute.PriceLockGuideDialog.route) {
                RidePreviewNavLambdas.priceLockGuideDialogLambda(this, it)
            }
            // Gets the root controller, so dismissing pops the root back stack, not this host's.
            fullWidthDialog(route = TopBannerDialogRoute.route()) {
                TopBannerDialogEntry(state, rootNavController)()
            }
            // Accepting tells the view model first, then pops the root back stack.
            trunkSuggestionRoute(
                onAcceptSuggestionClick = {
                    acceptTrunkSuggestion(
                        viewModel = viewModel,
                        rootNavController = rootNavController
                    )
                }
            )
            // serviceKey is declared as a string argument; if it is absent, getString yields null
            // and the sheet receives null.
            bottomSheet(
                route = GuideDialogRoute.route(),
                arguments = listOf(navArgument("serviceKey") { setStringType(this) })
            ) {
                RidePreviewNavLambdas.ridePreviewGuideDialogLambda(this, it)
            }
            bottomSheet(route = PrebookPickerWheelRoute.route()) {
                RidePreviewNavLambdas.prebookDatePickerLambda(this, it)
            }
            composable(route = PrebookTermsConditionsRoute.route()) {
                PrebookTermsEntry(sollafenNavigator)()
            }

            // Backing out of the ride-for-others flow returns to the preview screen, and a rider
            // change only notifies the view model.
            rfoNavGraph(
                controller,
                rideForOthersViewModel,
                uiInteractionLogger,
                { popToBackRoot(controller) },
                { handleRfoRiderChanged(viewModel, this) },
                null,
                null
            )
        }
    }

    /**
     * inclusive = false keeps the preview destination and removes only what sits above it.
     */
    private fun popToBackRoot(controller: NavHostController) {
        controller.popBackStack(
            route = RidePreviewNavigationEvents.navigationName(),
            inclusive = false
        )
    }

    /**
     * The rider is not used; the view model is only told that it changed.
     */
    private fun handleRfoRiderChanged(viewModel: RidePreviewViewModel, rider: Rider?) {
        viewModel.onRfoRiderChanged()
    }

    private fun acceptTrunkSuggestion(
        viewModel: RidePreviewViewModel,
        rootNavController: NavHostController
    ) {
        viewModel.onAcceptedTrunkSuggestion()
        rootNavController.popBackStack()
    }

    private fun setStringType(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
    }

    private fun handlePrebookAuthentication(
        state: RidePreviewViewModel.State,
        navController: NavHostController,
        ssnClicked: MutableState<Boolean>
    ) {
        // Cleared first so verification stops composing on the next pass, even when no date is
        // chosen.
        setFlag(ssnClicked, false)
        // Terms are shown only for a prebooked ride, that is, when a date was picked.
        if (state.prebookSelectedDate != null) {
            navController.navigate(PrebookTermsConditionsRoute.route())
        }
    }

}
