/*
 * Registers the ride-details destination in a navigation graph and builds its screen. The route
 * resolves a ride id, creates a Koin view model for that id, and passes the view model's loadable
 * state to RideDetailsScreen. Screen callbacks are turned into analytics events, navigation,
 * clipboard copies and toasts. HandleShortcutCreation runs inside the same destination and reads a
 * shortcut title from the SavedStateHandle that the caller supplies.
 */
package ridehistory.ui.ridedetails

import analytics4.AnalyticsEventLogger
import analytics4.log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import clipboard.copyToClipBoard
import triphistory.tripDetailsPageViewEvent
import compose.extension.LaunchOnce
import compose.extension.state
import app.ride.navigation.LocalSollafenNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ride.history.RideHistoryRoute.RideDetailsRoute
import app.ride.ui2.RideLocationDetailsUiModel
import app.ride.ui2.SupportShortcutUiModel
import ridereceipt.RideReceipt
import shortcut.RideShortcutManager
import ui.snackbar.localToast as LocalToast
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.ridehistory.R

// Adds a shortcut when a title was handed back through the saved state, then clears the title.
@Composable
fun HandleShortcutCreation(
    getSavedStateHandle: @Composable () -> SavedStateHandle?,
    locationDetails: RideLocationDetailsUiModel?,
) {
    val context = LocalContext.current
    val shortcutManager: RideShortcutManager = koinInject()
    val savedStateHandle = getSavedStateHandle()
    val shortcutTitle =
        savedStateHandle?.get<String>(RideDetailsRoute.getShortcutTitleKey())

    // The effect is keyed on the title, so it runs again only when the title value changes. When
    // the title is null, nothing happens.
    LaunchedEffect(shortcutTitle) {
        if (shortcutTitle != null) {
            // If the location details have not loaded yet, no shortcut is added, but the title is
            // still removed below.
            if (locationDetails != null) {
                shortcutManager.addShortcut(
                    context = context,
                    origin = locationDetails.origin,
                    destination = locationDetails.destinations,
                    shortcutName = shortcutTitle,
                )
            }
            // Removing the key means a later composition reads a null title, so the same shortcut
            // is not added twice.
            savedStateHandle?.remove<String>(RideDetailsRoute.getShortcutTitleKey())
        }
    }
}

fun NavGraphBuilder.rideDetailsRoute(
    initialRideId: String?,
    showOptions: Boolean,
    getSavedStateHandle: @Composable () -> SavedStateHandle?,
    onShowReceiptClick: (RideReceipt) -> Unit,
    onDriverPictureClick: (String) -> Unit,
    onRequestRideClick: (RideLocationDetailsUiModel) -> Unit,
    onBackPressed: () -> Unit,
) {
    composable(
        route = RideDetailsRoute.route(),
        arguments = listOf(
            navArgument("rideId") {
                type = NavType.StringType
                nullable = false
            },
        ),
    ) { backStackEntry ->
        val rideId = initialRideId ?: RideDetailsRoute.getRideId(backStackEntry.arguments) ?: return@composable
        // Remembering the parameters lambda per ride id hands koinViewModel the same factory input
        // until the id changes.
        val parameters = remember(rideId) { { parametersOf(rideId) } }

        val viewModel = koinViewModel<RideDetailsViewModel>(parameters = parameters)

        val state by viewModel.state()
        // The resource is the loadable wrapper. Its data stays null until details are available,
        // which is why its fields are read with safe calls below.
        val resource = state.data

        val navigator = LocalSollafenNavigator.current

        HandleShortcutCreation(
            getSavedStateHandle = getSavedStateHandle,
            locationDetails = resource.data?.locationDetails
        )

        LaunchOnce { log(tripDetailsPageViewEvent) }
        val analyticsEventLogger: AnalyticsEventLogger = koinInject()
        val context = LocalContext.current
        val toast = LocalToast.current

        RideDetailsScreen(
            loadableRideDetails = resource,
            scrollToEnd = showOptions,
            onBackPressed = onBackPressed,
            onShowReceiptClick = onShowReceiptClick,
            onSupportShortcutClicked = remember(analyticsEventLogger, navigator, viewModel) {
                { supportShortcut: SupportShortcutUiModel ->
                    analyticsEventLogger.execute(
                        eventKey = "ride_details_support_shortcut_clicked",
                        data = mapOf("key" to supportShortcut.key)
                    )
                    // The shortcut's action URL first goes through the view model's
                    // configureSupportShortcutUrl, and the result is opened as a web screen.
                    navigator.navigateToScreen(
                        SollafenScreen.General.WebUrl(viewModel.configureSupportShortcutUrl(supportShortcut.actionUrl))
                    )
                }
            },
            onRequestRideClick = onRequestRideClick,
            onDriverPictureClick = onDriverPictureClick,
            onCopyRideCodeClick = remember(context, resource, toast) {
                {
                    // When no ride data is present, an empty string is copied instead of a ride
                    // code.
                    copyToClipBoard(context, resource.data?.rideCode ?: "")
                    toast.value.success(context.getString(R.string.ride_details_message_code_copied))
                }
            }
        )
    }
}
