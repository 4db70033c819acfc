/*
 * Registers two navigation destinations for ride sharing: a full-screen share screen and a
 * location-access dialog, each backed by a Koin-resolved view model. The share screen renders
 * toggle and share callbacks into ShareRideViewModel. When the share link state loads, it hands
 * the link to shareLink and reports back through rideShared. The dialog builds foreground and
 * background location permission states and routes its confirm action through
 * handleLocationAccess, which picks the next step from the view model's GpsPermissionState. Both
 * destinations notify their view model on resume, so state can be re-read after returning from
 * permission prompts or settings.
 */
package r31

import org.koin.compose.currentKoinScope
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.compose.utils.HandleViewModelEffects
import app.location.permission.GpsPermissionState
import app.theme2.LocalNavigation
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import compose.extension.LaunchOnResume
import compose.extension.state
import ride.share.navigation.ShareNavGraph
import share.route.ShareRideLocationAccessRoute
import share.route.ShareRideRoute
import shareride.navigation.dialog
import shareride.navigation.screen
import ride.share.ui.LocationAccessViewModel
import ride.share.ui.LocationPermissionWarningDialog
import ride.share.ui.ShareRideScreen
import ride.share.ui.ShareRideViewModel
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@OptIn(ExperimentalPermissionsApi::class)
class LiveLocationShareNavGraph : ShareNavGraph {

    /**
     * Maps the current access state to one action: close the dialog, request a permission, or
     * leave for a settings page. The caller passes a null background permission below Android 10.
     */
    fun handleLocationAccess(
        viewState: LocationAccessViewModel.ViewState,
        context: Context,
        foregroundLocationPermissions: MultiplePermissionsState,
        backgroundLocationPermission: PermissionState?,
        navController: NavHostController
    ) {
        when (viewState.locationAccessState) {
            // Full access needs nothing more, so this only dismisses the dialog.
            GpsPermissionState.AllTimeGranted -> navController.popBackStack()
            GpsPermissionState.ForegroundGranted -> {
                // With a null background permission the safe call yields null, not true, so older
                // devices always take the settings branch. Without a rationale flag the request is
                // not launched here, and openApplicationSettingsPage is used instead.
                if (backgroundLocationPermission?.status?.shouldShowRationale == true)
                    backgroundLocationPermission.launchPermissionRequest()
                else openApplicationSettingsPage(context)
            }
            // The location toggle itself is off, which a permission request cannot change, so the
            // location settings page is opened.
            GpsPermissionState.GpsOff -> openLocationSettings(context)
            GpsPermissionState.NotGranted -> {
                // Fine and coarse location are requested together, in one request, only if not yet
                // granted: the platform handles one request at a time and ignores fine alone.
                if (!foregroundLocationPermissions.allPermissionsGranted) foregroundLocationPermissions.launchMultiplePermissionRequest()
            }
        }
    }

    /**
     * Keyed on the share link state, so the effect restarts only when that state object changes,
     * not on every recomposition. onShared runs after shareLink within the same onLoad callback,
     * so the view model learns of the share only once a loaded link was handed over.
     */
    @Composable
    fun observeShareText(viewState: ShareRideViewModel.State, onShared: () -> Unit) {
        val context = LocalContext.current
        val shareLink = viewState.shareLinkState
        LaunchedEffect(shareLink) {
            viewState.shareLinkState.onLoad {
                shareLink(context, it)
                onShared()
            }
        }
    }

    /**
     * Adds the share screen route. Every user action goes to the view model; only back navigation
     * is handled here, by popping the back stack.
     */
    fun addShareRideScreen(builder: NavGraphBuilder) {
        ShareRideRoute.INSTANCE.screen(builder) {
            // Resolves the view model from Koin for the current ViewModelStoreOwner
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val viewModel = resolveViewModel(
                ShareRideViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                defaultExtras(viewModelStoreOwner),
                null,
                currentKoinScope(),
                null
            )
            val viewState by viewModel.state()
            val navController = LocalNavigation.current

            HandleViewModelEffects(viewModel)

            // rideShared is the view model's signal that the loaded link was passed to shareLink.
            observeShareText(viewState) { viewModel.rideShared() }
            LaunchOnResume { viewModel.screenResumed() }

            ShareRideScreen(
                liveLocationEnabled = viewState.liveLocationChecked,
                showSmsWarning = viewState.showSmsWarning,
                onCheckChange = viewModel::liveLocationToggleChanged,
                onBackClick = navController::popBackStack,
                onShareClick = { viewModel.shareButtonClicked() },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    /**
     * Adds the location access route as a dialog. Turning off usePlatformDefaultWidth lets its
     * content choose its own width instead of the platform's default dialog width.
     */
    fun addLocationAccessDialog(builder: NavGraphBuilder) {
        ShareRideLocationAccessRoute.INSTANCE.dialog(builder, dialogProperties = DialogProperties(
            usePlatformDefaultWidth = false)
        ) {
            // Resolves the view model from Koin for the current ViewModelStoreOwner
            val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val locationViewModel = resolveViewModel(
                LocationAccessViewModel::class,
                viewModelStoreOwner.viewModelStore,
                null,
                defaultExtras(viewModelStoreOwner),
                null,
                currentKoinScope(),
                null
            )
            val navController = LocalNavigation.current
            val state by locationViewModel.state()
            HandleViewModelEffects(locationViewModel)

            val context = LocalContext.current

            val foregroundLocationPermissions = rememberMultiplePermissionsState(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            )
            // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q). On older versions null is
            // passed, and handleLocationAccess treats that as having no rationale.
            val backgroundLocationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) rememberPermissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            else null

            LocationPermissionWarningDialog(
                state.locationAccessState,
                { handleLocationAccess(state, context, foregroundLocationPermissions, backgroundLocationPermission, navController) },
                navController::popBackStack,
                Modifier
            )

            // Resume covers returning from the system permission prompt or a settings page, when
            // the access state may have changed.
            LaunchOnResume { locationViewModel.screenResumed() }
        }
    }

    /**
     * Adds both destinations to this graph, the screen first and then the dialog.
     */
    override fun NavGraphBuilder.navGraph() {
        addShareRideScreen(this)
        addLocationAccessDialog(this)
    }
}
