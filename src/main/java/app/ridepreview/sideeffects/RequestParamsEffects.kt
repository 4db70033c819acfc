/*
 * Forwards the ride preview request arguments to the view model once per saved screen state,
 * guarded by a Boolean MutableState that the helpers below create, read and set.
 */
package app.ridepreview.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import taxi.tap30.passenger.RidePreviewRequestData
import ridepreview.viewmodel.RidePreviewViewModel

@Composable
fun HandleRequestParams(
    argumentsData: RidePreviewRequestData,
    ridePreviewViewModel: RidePreviewViewModel
) {
    // rememberSaveable keeps the flag across recomposition and saved-state restoration, so the
    // arguments are not sent again.
    val requestParamsSent = rememberSaveable { createRequestParamsState() }
    // A new argumentsData restarts this effect, but the call is skipped once the flag is true.
    LaunchedEffect(argumentsData) {
        if (isRequestParamsSent(requestParamsSent).not()) {
            ridePreviewViewModel.setRequestParamsAndSelectedRideService(argumentsData)
            setRequestParamsSent(requestParamsSent, true)
        }
    }
}

private fun createRequestParamsState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isRequestParamsSent(requestParamsSent: MutableState<Boolean>): Boolean {
    return requestParamsSent.value
}

private fun setRequestParamsSent(requestParamsSent: MutableState<Boolean>, isSent: Boolean) {
    requestParamsSent.value = isSent
}
