/*
 * Draws a round my-location button over a map and links it to a location view model, the
 * fine-location permission and the system location-settings dialog. MyLocationButtonCompose copies
 * the view model's current location and user location state into remembered values and passes each
 * new location to one of two callbacks, chosen by whether a tap asked for it. A tap branches on
 * the location state: fetch a fresh location, ask for the permission, or emit into a buffered flow
 * whose collector opens the settings resolution. MyLocationButton, ProgressState and LoadedState
 * only draw a spinner or a tinted icon from the flags they are given.
 */
package feature.favorite.map

import android.Manifest
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.extension.LaunchOnce
import compose.extension.state
import app.designsystem.extension.LocalActivity
import app.mylocation.MyLocationComponentViewModel
import app.mylocation.isDisabled
import app.resource.Idle
import app.resource.Loading
import app.theme2.GalrotixTheme
import app.ui.theme.Spacing
import app.mylocation.LocationState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.common.api.CommonStatusCodes
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import location4.LocationProvider2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.feature.favorite.R
import ui.snackbar.localToast as LocalToast

@Deprecated(message = "Use GalveRel instead")
@Composable
fun MyLocationButtonCompose(
    onInitialLocationUpdated: (latLng: LatLng) -> Unit,
    modifier: Modifier = Modifier,
    onLocationUpdated: (latLng: LatLng) -> Unit = onInitialLocationUpdated,
    visible: Boolean = true,
) {
    val locationComponentViewModel: MyLocationComponentViewModel = koinViewModel()

    // Keyed on Unit, so the view model hears componentCreated once, on first composition, and not
    // on recompositions.
    LaunchedEffect(key1 = Unit) {
        locationComponentViewModel.componentCreated()
    }
    val locationProvider: LocationProvider2 = koinInject()
    val state = locationComponentViewModel.state()
    // Buffered so that tryEmit from a click handler is not dropped
    val locationSettingsFlow = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val activity = LocalActivity.current

    // Collects for as long as the composable stays in composition. Each emission asks the provider
    // for the settings status; runCatching means a failing query does nothing instead of crashing.
    LaunchedEffect(key1 = Unit) {
        locationSettingsFlow.collect {
            runCatching {
                val result = locationProvider.getLocationSettingsResultStatus()
                if (result.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && activity != null)
                    // Uses the same request code as the RequestTurnOnLocation branch below, so
                    // both ways of opening the dialog return results under one code.
                    result.startResolutionForResult(activity, 234)
            }
        }
    }

    LaunchOnce {
        locationComponentViewModel.specificEffect.collect {
            when (it) {
                is MyLocationComponentViewModel.Effect.AnimateMapToLocation -> {
                    onLocationUpdated(it.location)
                }

                is MyLocationComponentViewModel.Effect.RequestTurnOnLocation -> {
                    if (activity != null && it.status.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        it.status.startResolutionForResult(activity, 234)
                    }
                }
            }
        }
    }

    // Saveable, so a pending "move to my location" request survives a configuration change that
    // recreates the composition.
    var goToMyLocationOnNewLocationReceived by rememberSaveable {
        mutableStateOf(false)
    }
    var showPermissionError by remember {
        mutableStateOf(false)
    }
    // Keyed on state.value, so a new holder is made every time the view model state changes,
    // always seeded with the latest currentLocation.
    val lastLocationState = remember(state.value) {
        mutableStateOf(state.value?.currentLocation)
    }
    // Runs again for each new location value. A location that arrives after a tap goes to
    // onLocationUpdated once and clears the flag; any other location goes to
    // onInitialLocationUpdated. Both callbacks are the same function unless the caller passes a
    // separate onLocationUpdated.
    LaunchedEffect(key1 = lastLocationState.value) {
        val data = lastLocationState.value?.data
        if (data != null) {
            if (goToMyLocationOnNewLocationReceived) {
                onLocationUpdated(data)
                goToMyLocationOnNewLocationReceived = false
            } else {
                onInitialLocationUpdated(data)
            }
        }
    }
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
    )
    val permissionStateRef = remember {
        mutableStateOf(permissionState)
    }
    val isGranted = permissionState.status.isGranted
    // Runs again when the permission result changes, so a grant made through the system dialog
    // reaches the view model without a second tap.
    LaunchedEffect(key1 = permissionStateRef, key2 = isGranted) {
        if (permissionStateRef != permissionState) {
            if (permissionState.status.isGranted)
                locationComponentViewModel.locationPermissionGranted()
        }
    }

    // Mirrors userLocationState the same way lastLocationState mirrors the location. It decides
    // both how active the icon looks and which branch a tap takes.
    val userLocationState = remember(state.value) {
        mutableStateOf(state.value.userLocationState)
    }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = scaleIn(),
        exit = scaleOut(),
    ) {
        MyLocationButton(
            isActive = userLocationState.value.isDisabled().not(),
            isLoading = lastLocationState.value is Loading || lastLocationState.value is Idle,
            onClick = {
                when (userLocationState.value) {
                    // Moves right away to the last known location, if there is one, then asks for
                    // a fresh one. When that arrives, the effect above calls onLocationUpdated
                    // again because the flag is now set.
                    LocationState.Active, LocationState.NoisyLocation -> {
                        goToMyLocationOnNewLocationReceived = true
                        lastLocationState.value?.data?.let { onLocationUpdated(it) }
                        locationComponentViewModel.getMyLocation()
                    }

                    LocationState.PermissionNotGranted -> {
                        // Set before the request starts, so the error toast shows during the same
                        // tap. The toast's onNotified callback clears the flag.
                        showPermissionError = true
                        permissionState.launchPermissionRequest()
                    }

                    LocationState.GpsDisabled -> {
                        // Only queues a signal; the collector above does the settings query and
                        // opens the dialog.
                        locationSettingsFlow.tryEmit(Unit)
                    }
                }
            },
        )
    }
    if (showPermissionError) {
        val errorMessage = stringResource(id = R.string.location_permission_is_not_granted)
        LocalToast.current.value.error(
            title = errorMessage,
            onNotified = remember {
                {
                    showPermissionError = false
                }
            },
        )
    }
}

@Composable
fun MyLocationButton(
    isActive: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // Clips before background and clickable, so both the fill and the click area stay circular.
    // The 8 dp padding inside the 40 dp box leaves 40 − 2×8 = 24 dp, which the inner box fills
    // exactly.
    Box(
        modifier = modifier
            .size(40.dp)
            .shadow(
                elevation = Spacing.default,
                shape = GalrotixTheme.shapes.circle,
            )
            .clip(shape = GalrotixTheme.shapes.circle)
            .background(color = GalrotixTheme.colors.surface.primary)
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            // Switches between spinner and icon with an animation whenever isLoading changes.
            AnimatedContent(targetState = isLoading) {
                if (it) {
                    ProgressState()
                } else {
                    LoadedState(isActive = isActive)
                }
            }
        }
    }
}

@Composable
fun ProgressState() {
    CircularProgressIndicator(
        color = GalrotixTheme.colors.content.primary,
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp,
    )
}

@Composable
fun LoadedState(isActive: Boolean) {
    // Fades the tint between the primary and disabled content colours when isActive changes, while
    // the icon image itself swaps at once.
    val iconTint by animateColorAsState(
        targetValue = if (isActive) GalrotixTheme.colors.content.primary else GalrotixTheme.colors.content.disable,
    )

    Image(
        modifier = Modifier.size(24.dp),
        painter = rememberVectorPainter(image = if (isActive) GalrotixTheme.icons.outlined.myLocationNew else GalrotixTheme.icons.outlined.myLocationDisabledNew),
        contentDescription = stringResource(R.string.my_location_button_content_description),
        colorFilter = ColorFilter.tint(iconTint),
    )
}

@Composable
fun MyLocationButtonPreview() {
    // isLoading is true, so only the spinner is drawn and the isActive value has no visible
    // effect.
    MyLocationButton(
        isActive = false,
        isLoading = true,
        onClick = {},
    )
}
