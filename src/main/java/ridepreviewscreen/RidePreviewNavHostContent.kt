package ridepreviewscreen

import actionlogger.MainEventLogger
import actionlogger.UiInteractionLogger
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import app.map5.MapStateManagerViewModel
import app.navigation.routes4.RidePreviewNavigationStep
import app.ridepreview.navigation.RidePreviewNavigator2
import app.ridepreview.navigation.RidePreviewRoute
import app.rfo.RideForOthersViewModel
import app.ssn.state.AuthorizationScreen
import compose.extension.LaunchOnce
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import app.navigator.SollafenNavigator as AppNavigator
import ridepreview.viewmodel.RidePreviewViewModel
import garnorel.RideRequestPresenter

/**
 * Holds the ride preview dependencies; invoking it renders the nav content inside a right-to-left
 * layout.
 */
class RidePreviewNavHostContent(  private val ridePreviewNavigator :  RidePreviewNavigator2,
                                  private  val viewModel : RidePreviewViewModel,
                                  private  val context : Context,
                                  private  val presenter : RideRequestPresenter,
                                  private  val navController :   NavHostController,
                                  private  val rideForOthersViewModel : RideForOthersViewModel,
                                  private  val mapStateManagerViewModel : MapStateManagerViewModel,
                                  private  val appNavigator : AppNavigator,
                                  private  val mainEventLogger : MainEventLogger,
                                  private val onComplete : () -> Unit,  private val activity:  Activity,
                                  private  val mapHandler : RidePreviewMapHandler,
                                  private  val view: View,
                                  private val rideForOthersState :  State<RideForOthersViewModel.State>,
                                  private  val uiInteractionLogger : UiInteractionLogger,
                                  private  val authorizationScreen : AuthorizationScreen
) {
    @Composable

    operator fun invoke(navHostController: NavHostController) {

        // The collector is rebuilt only when one of these five keys changes; other constructor
        // values are not keys.
        val effects = remember(ridePreviewNavigator, viewModel, context, presenter, navHostController) {
            RidePreviewStepCollector(ridePreviewNavigator,presenter,viewModel ,context,navHostController)
        }

        // Receives the remembered collector, so a new instance reaches it only after a key change
        // above.
        LaunchOnce(effects)

                // Forces right-to-left layout for all nested content, whatever the device locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Both the constructor navController and the invoke argument navHostController
                    // are passed on; they need not be the same controller.
                    RidePreviewNavContent(navController,viewModel,context,
                        ridePreviewNavigator,rideForOthersViewModel,
                        mapStateManagerViewModel,appNavigator,
                        mainEventLogger,onComplete,activity,
                        presenter,navHostController,
                        mapHandler ,view,rideForOthersState,
                        uiInteractionLogger,authorizationScreen)()

                }
    }

    companion object{

        fun handleUiEvent
                    (
                    presenter: RideRequestPresenter,
                    viewModel: RidePreviewViewModel,
                    context : Context,
                    navController : NavHostController,
                    event: RidePreviewNavigationStep)
        {
            // Only RideRequest and Guide act; every other step is ignored.
            when(event) {
                RidePreviewNavigationStep.RideRequest -> {

                    // The button title is updated before the ride request is sent.
                    RidePreviewNavGraphContent.updateRequestButtonTitle(viewModel,context)
                    // With a prebook date picked, the prebook check leads to the terms, which send
                    // the prebook request.
                    if (viewModel.currentState.prebookSelectedDate != null) viewModel.checkAuthentication()
                    else presenter.requestRide()

                }
                RidePreviewNavigationStep.Guide -> {

                    // With no selected service nothing is marked as seen, but navigation still
                    // happens.
                    viewModel.getSelectedServiceUiModel()?.let { service ->
                        viewModel.markGuideAsSeen(service)
                    }
                    navigateToSelectedItem(navController,viewModel)


                }

                else -> {

                }
            }
        }

        fun navigateToRoute(navController: NavHostController) {

            navController.navigate(RidePreviewRoute.PrebookPickerWheelRoute.route())

        }
        /**
         * The selected item key is read from the current state at call time.
         */
        fun navigateToSelectedItem(navController: NavHostController,viewModel: RidePreviewViewModel) {
            navController.navigate(
                RidePreviewRoute.GuideDialogRoute.getDestination(
                    viewModel.currentState.selectedItemKey
                )
            )
        }
    }
}
