package ridepreviewscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import designsystem.tools.AlphaArrayHolder
import app.resource.Success
import ridepreview.viewmodel.SelectedRidePreviewService

/**
 * This object contains the preview logic for the CategoriesScreen
 * It sets up a Box that fills the maximum size and aligns content to the Top Start,
 * then calls a composable (RidePreviewRedesignServices).
 */
object CategoriesScreenPreview {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Fixed inputs: one suggestionCategory, a Success VPN state, and a selection keyed to
            // mockRidePreviewServiceFa. Every callback is a no-op, so interactions change nothing.
            RidePreviewRedesignServices(
                categories = AlphaArrayHolder(listOf(suggestionCategory)),
                vpnState = Success(Unit),
                onServiceSelectClicked = ::noOpStringCallback,
                selectedService = SelectedRidePreviewService(key = mockRidePreviewServiceFa.key),
                onZoomModeSwitch = ::noOpCallback,
                onDisconnectVpnClicked = ::noOpStringDpCallback,
                onPositionChanged = ::noOpIntCallback
            )
        }
    }

    // Placeholder callback functions
    private fun noOpStringCallback(it: String) {}
    /**
     * Function references must match each parameter's type exactly, so every no-op mirrors one
     * callback's signature.
     */
    private fun noOpCallback() {}
    private fun noOpStringDpCallback(unused: String, dp: Dp) {
        // This function matches the signature (String, Dp) -> Unit
    }
    private fun noOpIntCallback(it: Int) {}
}
