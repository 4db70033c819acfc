/*
 * Adds three full-width dialog destinations to the location-trouble graph: noisy GPS, GPS off, and
 * fine-location permission not granted. Each destination gets its own
 * LocationTroubleScreenViewModel and a UiInteractionLogger from Koin. When a dialog's onCreate
 * fires, it logs a SHOWED interaction and a location communication event with its own tag
 * ("gps_noise", "gps_off" or "permission_required"), then reports the matching LocationState to
 * the view model. Every button handler logs an interaction and ends with popBackStack, so any
 * action closes the dialog, and side effects such as the GPS callback or the permission request
 * run before that pop.
 */
package locationtrouble.graph

import android.Manifest
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import analytics4.log
import app.datetime.format.launchPermissionRequestOrOpenSettings
import app.locationtrouble.ui.LocationTroubleScreenViewModel
import app.mylocation.LocationState
import app.permissionrequired.PermissionRequiredDialog
import app.ui.location.NoisyGPSDialog
import compose.extension.fullWidthDialog
import home.analytics.getLocationCommunicationShownEvent
import app.locationtrouble.navigation.LocationTroubleNavGraph
import app.locationtrouble.navigation.LocationTroubleRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.UiInteractionLogData
import actionlogger.UiInteractionLogger
import ui.locationtrouble.gpsoff.GpsOffDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Holds no fields. navGraph is an extension on NavGraphBuilder, so it can only be called with a
 * builder receiver, such as inside a NavHost block. The caller supplies the NavHostController that
 * the handlers pop and the onRequestTurnOnGps callback.
 */
class LocationTroubleNavGraphImp : LocationTroubleNavGraph {

    /**
     * The opt-in is needed because rememberPermissionState from accompanist is marked
     * experimental. Only the permission destination below uses it.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    override fun NavGraphBuilder.navGraph(navController: NavHostController, onRequestTurnOnGps: () -> Unit) {
        // Noisy GPS Dialog
        fullWidthDialog(LocationTroubleRoute.Noisy.route) {
            // koinViewModel resolves against the current ViewModelStoreOwner, which inside a
            // navigation destination is that destination's back stack entry. As a result, each
            // dialog route gets a separate view model instance.
            val viewModel: LocationTroubleScreenViewModel = koinViewModel()
            // The logger is looked up during composition and captured by the callbacks below, so
            // logging happens only when a callback runs, not on recomposition.
            val uiInteractionLogger: UiInteractionLogger = koinInject()

            // Dismissal always pops this route. onCreate sends both the UI interaction log and the
            // "gps_noise" analytics event before telling the view model.
            NoisyGPSDialog(
                onButtonClick = {
                    uiInteractionLogger.log(
                        UiInteractionLogData(
                            type = UiInteractionEventType.ORIGIN_NOISY_GPS_DIALOG_DISMISSED,
                        ),
                    )
                    navController.popBackStack()
                },
                onCreate = {
                    uiInteractionLogger.log(UiInteractionLogData(type = UiInteractionEventType.ORIGIN_NOISY_GPS_DIALOG_SHOWED))
                    log(getLocationCommunicationShownEvent("gps_noise"))
                    viewModel.onLocationTroubleScreenShown(userLocationState = LocationState.NoisyLocation)
                },
            )
        }

        // GPS Off Dialog
        fullWidthDialog(route = LocationTroubleRoute.GpsOff.route) {
            // Same lookups as the noisy dialog. This destination differs in the state it reports
            // (LocationState.GpsDisabled) and in having a confirm path that calls
            // onRequestTurnOnGps.
            val viewModel: LocationTroubleScreenViewModel = koinViewModel()
            val uiInteractionLogger: UiInteractionLogger = koinInject()

            // onActivateClick is the confirm path: it logs CONFIRMED and calls onRequestTurnOnGps
            // before popping, while onDismissClick only pops.
            GpsOffDialog(
                onActivateClick = {
                    uiInteractionLogger.log(
                        data = UiInteractionLogData(type = UiInteractionEventType.ORIGIN_GPS_OFF_DIALOG_CONFIRMED),
                    )
                    onRequestTurnOnGps()

                    navController.popBackStack()
                },
                onDismissClick = {
                    uiInteractionLogger.log(
                        data = UiInteractionLogData(type = UiInteractionEventType.ORIGIN_GPS_OFF_DIALOG_DISMISSED),
                    )

                    navController.popBackStack()
                },
                onCreate = {
                    uiInteractionLogger.log(
                        data = UiInteractionLogData(type = UiInteractionEventType.ORIGIN_GPS_OFF_DIALOG_SHOWED),
                    )

                    log(getLocationCommunicationShownEvent("gps_off"))
                    viewModel.onLocationTroubleScreenShown(userLocationState = LocationState.GpsDisabled)
                },
            )
        }

        // Permission Not Granted Dialog
        fullWidthDialog(LocationTroubleRoute.PermissionNotGranted.route) {
            val viewModel: LocationTroubleScreenViewModel = koinViewModel()
            // Tracks only ACCESS_FINE_LOCATION, not coarse location. The remembered state keeps
            // its status across recompositions and is handed to
            // launchPermissionRequestOrOpenSettings when the grant button is clicked.
            val permissionLocationState =
                rememberPermissionState(permission = Manifest.permission.ACCESS_FINE_LOCATION)
            // The context must be read here in composition, because a CompositionLocal's current
            // value cannot be read inside the non-composable click lambda that later uses it.
            val context = LocalContext.current
            // Resolved in the same way as in the other two destinations. Its SHOWED, CONFIRMED and
            // DISMISSED events use the permission-not-granted event types.
            val uiInteractionLogger: UiInteractionLogger = koinInject()

            // onGrantClick is the confirm path: it logs CONFIRMED, starts the permission request or
            // settings, then pops. onDismissClick only logs and pops.
            PermissionRequiredDialog(
                onGrantClick = {
                    uiInteractionLogger.log(
                        UiInteractionLogData(
                            type = UiInteractionEventType.ORIGIN_PERMISSION_NOT_GRANTED_DIALOG_CONFIRMED,
                        ),
                    )
                    launchPermissionRequestOrOpenSettings(
                        permissionState = permissionLocationState,
                        context = context,
                    )
                    navController.popBackStack()
                },
                onDismissClick = {
                    uiInteractionLogger.log(
                        UiInteractionLogData(
                            type = UiInteractionEventType.ORIGIN_PERMISSION_NOT_GRANTED_DIALOG_DISMISSED,
                        ),
                    )
                    navController.popBackStack()
                },
                onCreate = {
                    uiInteractionLogger.log(
                        UiInteractionLogData(
                            type = UiInteractionEventType.ORIGIN_PERMISSION_NOT_GRANTED_DIALOG_SHOWED,
                        ),
                    )
                    log(getLocationCommunicationShownEvent("permission_required"))
                    viewModel.onLocationTroubleScreenShown(userLocationState = LocationState.PermissionNotGranted)
                },
            )
        }
    }
}
