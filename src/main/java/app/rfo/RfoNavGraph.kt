package app.rfo

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import analytics4.AnalyticsEvent
import analytics4.log
import app.rideforothers.rfointroduction.rfoIntroductionDestination
import addrider.addRiderDestination
import app.riderlist.riderListDestination
import navigation.navigateAsSingleTop
import ridepreview.deleterider.deleteRiderDestination
import ridepreview.rideroptions.riderOptionsDestination
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import taxi.tap30.passenger.domain.entity.Rider
import actionlogger.UiInteractionLogger

/**
 *
 * This sets up a nested navigation graph for the Ride For Others (RFO) feature.
 * @param navController NavHostController to handle navigation actions.
 * @param rideForOthersViewModel ViewModel managing the state and logic for RFO features.
 * @param uiInteractionActionLogger Logger for tracking UI interactions.
 * @param onNeedToPopUpToRootDestination Callback to handle popping up to the root destination.
 * @param onRiderChanged Callback invoked when a rider is changed.
 * @param riderListAnalyticsEvent An optional event logged when a rider is selected from the rider list.
 * @param addRiderAnalyticsEvent An optional event logged when a new rider has been added.
 */
fun NavGraphBuilder.rfoNavGraph(
    navController: NavHostController,
    rideForOthersViewModel: RideForOthersViewModel,
    uiInteractionActionLogger: UiInteractionLogger,
    onNeedToPopUpToRootDestination: () -> Unit,
    onRiderChanged: Rider?.() -> Unit = {},
    riderListAnalyticsEvent: AnalyticsEvent? = null,
    addRiderAnalyticsEvent: AnalyticsEvent? = null
) {
    // Opening the "rfo" graph lands on the rider list. Every other destination is reached from the
    // callbacks below.
    navigation(
        startDestination = Route2.RiderListBottomSheet.routName(),
        route = Route2.ROOT
    ) {

        // The pop runs before the navigate, so the introduction sheet does not stay under the
        // add-rider sheet.
        rfoIntroductionDestination(
            onAddRiderClick = {
                navController.popBackStack() //close bottom sheet before navigating
                navController.navigateAsSingleTop(Route2.AddRiderBottomSheet.routName())
                uiInteractionActionLogger.log(
                    UiInteractionLogData(
                        type = UiInteractionEventType.RFO_NEW_CONTACT_CLICKED
                    )
                )
            },
            onDismissClick = {
                navController.popBackStack()
            }
        )


        // The stack is popped back to the root before the new rider is passed on. Listeners then
        // act with the RFO screens already closed.
        addRiderDestination(
            onRiderRegistered = { rider ->
                onNeedToPopUpToRootDestination()
                onRiderChanged.invoke(rider)
                uiInteractionActionLogger.log(
                    UiInteractionLogData(
                        type = UiInteractionEventType.RFO_CONFIRMED
                    )
                )
                addRiderAnalyticsEvent?.let {
                    // Only logged when the caller supplied an event; null skips it.
                    log(it)
                }
            },
            onDismissClick = {
                navController.popBackStack()
            }
        )

        // On selection the list sheet is popped first. The choice is then stored in the view model
        // before onRiderChanged receives it.
        riderListDestination(
            rideForOthersViewModel,
            onRiderOptionsClick = { rider ->
                navController.navigateAsSingleTop(
                    Route2.RiderOptionsBottomSheet.getDestination(rider.id)
                )
            },
            onRiderChanged = { rider ->
                navController.popBackStack()
                rideForOthersViewModel.onRiderSelected(rider)
                onRiderChanged.invoke(rider)
                uiInteractionActionLogger.log(
                    UiInteractionLogData(
                        type = UiInteractionEventType.RFO_CONFIRMED
                    )
                )
                // Called when user confirms a rider
                riderListAnalyticsEvent?.let {
                    // Only logged when the caller supplied an event; null skips it.
                    log(it)
                }
            },
            onAddRiderClick = {
                uiInteractionActionLogger.log(
                    UiInteractionLogData(
                        type = UiInteractionEventType.RFO_NEW_CONTACT_CLICKED
                    )
                )
                navController.navigateAsSingleTop(
                    Route2.AddRiderBottomSheet.routName()
                )
            },
            onDismissClick = {
                navController.popBackStack()
            }
        )

        // The rider's id travels in the route, so the dialog can read it back through getRiderId.
        riderOptionsDestination(
            rideForOthersViewModel = rideForOthersViewModel,
            onDeleteClick = { rider ->
                navController.navigateAsSingleTop(
                    Route2.DeleteRiderDialog.getDestination(rider.id)
                )
            },
            onDismissClick = {
                navController.popBackStack()
            },
        )

        // After a delete, everything above the rider list is popped. inclusive = false keeps the
        // list itself showing.
        deleteRiderDestination(
            rideForOthersViewModel = rideForOthersViewModel,
            onRiderDeleted = {
                navController.popBackStack(
                    route = Route2.RiderListBottomSheet.routName(),
                    inclusive = false
                )
            },
            onCancelClick = {
                navController.popBackStack()
            }
        )
    }
}
