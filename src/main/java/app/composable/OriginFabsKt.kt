/*
 * Draws a column of floating buttons at the start edge of a full-width box: first a location
 * button rendered by an injected provider, then, if the safety view model says so, a safety
 * button. The safety view model comes from Koin. Its status LiveData is observed as Compose state,
 * so the safety button's text and progress follow status changes. Taps go straight to the caller's
 * callbacks.
 */
package app.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zalrerex.cartographer.LatLng

import compose.extension.state

import feature.mylocation.MyLocationButtonProvider

import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.get

import passenger.safety.ui.SafetyViewModel2

import editride.SafetyState

import ridepreview.safety.SafetyButton

@Composable
fun OriginFabs(
    enabled: Boolean,
    onInitialLocationUpdated: (LatLng) -> Unit,
    onLocationRequestClicked: (LatLng) -> Unit,
    onSafetyClicked: () -> Unit,
    myLocationButtonProvider: MyLocationButtonProvider = get(MyLocationButtonProvider::class.java)
) {
    // koinViewModel scopes the instance to the current view-model owner, so recompositions reuse
    // the same view model.
    val safetyViewModel = koinViewModel<SafetyViewModel2>()
    // This is null until the LiveData emits. A null status matches neither InProgress check below,
    // so the button starts without progress.
    val safetyState by safetyViewModel.status.observeAsState()
    val showSafetyButton = safetyViewModel.state().value.showSafetyButton

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are passed by position, so their order must match the provider's Content
            // signature.
            myLocationButtonProvider.Content(
                Modifier,
                onInitialLocationUpdated,
                onLocationRequestClicked,
                true,
            )
            // While the status is InProgress the text shows even when enabled is false. For
            // example, enabled=false with InProgress gives showText=true and inProgress=true;
            // enabled=true with any other status gives text without progress.
            if (showSafetyButton) {
                SafetyButton(
                    modifier = Modifier.padding(top = 8.dp),
                    showText = safetyState is SafetyState.InProgress || enabled,
                    inProgress = safetyState is SafetyState.InProgress
                ) { onSafetyClicked() }
            }
        }
    }
}
