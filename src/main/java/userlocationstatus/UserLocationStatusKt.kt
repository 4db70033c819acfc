package userlocationstatus

import android.Manifest
import android.content.Context
import app.datetime.format.launchPermissionRequestOrOpenSettings
import app.designsystem.extension.LocalActivity
import app.mylocation.LocationState
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.hasTrouble
import app.mylocation.isDisabled
import app.theme2.GalrotixTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.zalrerex.cartographer.LatLng
import compose.extension.LaunchOnce
import compose.extension.state
import location.picker.ui.selectLocationFabShadow
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import taxi.tap30.riderequest.R
import ui.snackbar.localToast as LocalToast

/**
 * Displays the current user location status and allows the user to request location updates.
 *
 * ## Location States
 * - **Active**: Location tracking is working normally
 * - **PermissionNotGranted**: Location permission has not been granted
 * - **GpsDisabled**: GPS is turned off in device settings
 * - **NoisyLocation**: Location data is inaccurate or unstable
 *
 * ## UI Components
 *
 * ### My Location Button
 * - Allows user to request current location on the map
 * - Shows different visual states (idle, loading, fetched)
 * - Reports rage clicks through [onRageClick]
 *
 * ### Hint Button
 * - Lets the user turn on GPS or grant the location permission
 *
 * ## Features
 *
 * ### Permission Management
 * - Requests the location permission or opens the settings
 *
 * ### Location Fetching
 * - Requests fresh location data unless [skipLocationFetch] is set
 * - Shows a toast while the location has not been received yet
 */
@Composable
internal fun UserLocationStatus(
    isLocationAvailable: Boolean,
    onLocationProvided: (LatLng) -> Unit,
    onRageClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isVisible: Boolean = true,
    skipLocationFetch: Boolean = false,
    onLocationPermissionGranted: () -> Unit,
    viewModel: MyLocationComponentViewModel,
    onComplete: (() -> Unit)? = null,
) {
    val localActivity = LocalActivity.current
    val rideRequestToast = LocalToast.current.value
    val state = viewModel.state()
    // `stringResource` can only be called during composition, so the text is resolved here and
    // captured by the click handler.
    val waitingToReceiveLocationMessage = stringResource(R.string.waiting_to_receive_your_location_message_text)
    // Fine is asked together with coarse: the location check (LocationChecker) needs both, and the
    // platform ignores a fine request made alone.
    val permissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
    )
    // The click handler reads `state.value` when it runs, not when it is built, so it sees the
    // latest location state. The caller's map is moved to the stored `viewModel.userLocation`
    // first, before any fresh fetch starts.
    val onLocationClick: () -> Unit = remember(viewModel, skipLocationFetch, onLocationProvided, rideRequestToast, waitingToReceiveLocationMessage, onComplete, state) {
        {
            onLocationProvided.invoke(viewModel.userLocation)
            // A fresh fetch is skipped when location is disabled or the caller set
            // `skipLocationFetch`. The stored location above is still handed over in both cases.
            if (!state.value.userLocationState.isDisabled() && !skipLocationFetch) {
                viewModel.getMyLocation()
                // The waiting toast appears only while no location has been fetched yet, so
                // repeated clicks after a fix stay silent.
                if (!state.value.locationFetched) {
                    rideRequestToast.info(waitingToReceiveLocationMessage)
                }
            }

            // The hint is checked separately from the fetch branch, so it still shows when
            // `skipLocationFetch` is set.
            if (state.value.userLocationState.hasTrouble()) {
                viewModel.showHint()
            }

            // `onComplete` runs on every click, whichever branches above were taken.
            onComplete?.invoke()
        }
    }

    LaunchOnce {
        viewModel.specificEffect.collect { specificEffect ->
            when (specificEffect) {
                is MyLocationComponentViewModel.Effect.AnimateMapToLocation -> {
                    // A location sent as an effect goes through the same callback as a click, so
                    // the caller handles both the same way.
                    onLocationProvided.invoke(specificEffect.location)
                }

                is MyLocationComponentViewModel.Effect.RequestTurnOnLocation -> {
                    // Status code 6 means the location settings can be resolved by the user; 234 is the request code
                    if (specificEffect.status.statusCode == 6 && localActivity != null) {
                        specificEffect.status.startResolutionForResult(localActivity, 234)
                    }
                }
            }
        }
    }

    HandleUserLocationStatusSideEffects(
        viewModel = viewModel,
        locationPermissionState = permissionState,
        shouldHideHint = isLocationAvailable,
        onLocationPermissionGranted = onLocationPermissionGranted,
    )

    val locationState = state.value
    UserLocationStatusContent(
        locationState = locationState.userLocationState,
        currentLocation = locationState.currentLocation,
        isLoading = isLoading,
        locationFetched = locationState.locationFetched,
        onLocationClick = onLocationClick,
        onRageClick = onRageClick,
        onGpsTurnOn = remember(viewModel) { viewModel::turnOnGpsRequested },
        onPermissionClick = remember(localActivity, permissionState) {
            {
                // Without an activity, neither the permission request nor the settings screen can
                // be launched, so the click does nothing.
                if (localActivity != null) {
                    launchPermissionRequestOrOpenSettings(permissionState, localActivity)
                }
                Unit
            }
        },
        modifier = modifier,
        isVisible = isVisible,
    )
}

@Composable
private fun UserLocationStatusContent(
    locationState: LocationState,
    currentLocation: Resource<LatLng>,
    isLoading: Boolean,
    locationFetched: Boolean,
    onLocationClick: () -> Unit,
    onRageClick: () -> Unit,
    onGpsTurnOn: () -> Unit,
    onPermissionClick: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,

) {
    // Only `Idle` and `Loading` count here. Every other `Resource` state gives false.
    val isIdleOrLoading = currentLocation is Loading || currentLocation is Idle
    val context = LocalContext.current
    val contentDescription = rememberContentDescription(context, locationState)
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 500),
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 300),
        ),
    ) {
        Row(
            modifier = Modifier
                .height(40.dp)
                .selectLocationFabShadow()
                .clip(GalrotixTheme.shapes.circle)
                .background(
                    color = GalrotixTheme.colors.surface.primary,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserLocationStatusGpsComponent(
                isLoading = isIdleOrLoading,
                isGpsEnabled = locationState == LocationState.Active,
                isGpsTracking = locationFetched,
                contentDescriptionText = contentDescription,
                onClick = onLocationClick,
                onRageClick = onRageClick,
            )
            UserLocationStatusHintComponent(
                userLocationState = locationState,
                showHint = isLoading,
                onRequestTurnOnGps = onGpsTurnOn,
                onRequestPermission = onPermissionClick,
            )
        }
    }
}

/**
 * Only `locationState` is a key, so a new `context` keeps the old string until the state changes.
 * The `when` has no `else`, so a new `LocationState` value needs its own branch here.
 */
@Composable
private fun rememberContentDescription(context: Context, locationState: LocationState): String =
    remember(locationState) {
        when (locationState) {
            LocationState.PermissionNotGranted -> context.getString(R.string.location_permission_trouble_content_description)
            LocationState.GpsDisabled -> context.getString(R.string.location_disabled_trouble_content_description)
            LocationState.NoisyLocation -> context.getString(R.string.location_noise_trouble_content_description)
            LocationState.Active -> context.getString(R.string.my_location_button_content_description)
        }
    }
