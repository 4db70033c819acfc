/*
 * Initializes the ride preview map handler, then recolors the map each time the selected service
 * card changes. Every card emission becomes a PreviewColors: the theme's secondary color for the
 * origin and the card's parsed service color for the destination. Both steps run inside LaunchOnce
 * blocks.
 */
package app.ridepreview.sideeffects

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import app.ui.view.getColorFromTheme
import compose.extension.LaunchOnce
import lifecycle.PreviewColors
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.ridepreview.R

@Composable
fun HandleRidePreviewMapMarkers(
    ridePreviewMapHandler: RidePreviewMapHandler,
    ridePreviewViewModel: RidePreviewViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = LocalContext.current
    LaunchOnce {
        ridePreviewMapHandler.initialize()
    }
    LaunchOnce {
        // Registered inside LaunchOnce, so recomposition adds no second observer; the observer
        // stops with lifecycleOwner.
        ridePreviewViewModel.selectedServiceCardData().observe(lifecycleOwner) { serviceCard ->
            val color = Color.parseColor(serviceCard.serviceConfig.color)
            // originColor is read from the context's theme on every emission, while
            // destinationColor changes with each card.
            ridePreviewMapHandler.update(
                PreviewColors(
                    originColor = context.getColorFromTheme(R.attr.colorSecondary),
                    destinationColor = color,
                )
            )
        }
    }
}
