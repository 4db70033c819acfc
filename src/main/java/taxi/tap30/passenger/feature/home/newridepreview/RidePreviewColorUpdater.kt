package taxi.tap30.passenger.feature.home.newridepreview

import android.graphics.Color
import app.ui.view.DimensionUtils
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import w10.ThemeAttributes

/**
 * Observer for UI state changes to update colors
 */
    private class RidePreviewColorUpdater(
        private val handler: RidePreviewMapHandler,
        private val screen: RidePreviewScreen
    ) : Function1<RidePreviewViewModel.UiState, Unit> {
        override fun invoke(uiState: RidePreviewViewModel.UiState) {
            // parseColor throws IllegalArgumentException for a malformed service color, such as
            // one without a leading '#'.
            val color = Color.parseColor(uiState.serviceConfig.color)
            val accent = DimensionUtils.getColorFromTheme(screen.requireContext(), ThemeAttributes.colorSecondary)
            // The pair puts the theme accent first and the service color second.
            handler.update(accent to color, true)
        }
    }
