/*
 * This composable side effect initializes the ride preview map handler and keeps the map theme in
 * step with the selected service card. One block calls initialize. The other observes the selected
 * card through lifecycleOwner and pushes a new RidePreviewMapTheme on each emission.
 */
package app.ridepreview.sideeffects

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import compose.extension.LaunchOnce
import app.ui.view.getColorFromTheme
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import ridepreviewmap.RidePreviewMapTheme

@Composable
internal fun HandleRidePreviewMapMarkers(
    ridePreviewMapHandler: RidePreviewMapHandler,
    ridePreviewViewModel: RidePreviewViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = LocalContext.current

    LaunchOnce {
        ridePreviewMapHandler.initialize()
    }

    LaunchOnce {
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        // colorSecondary is read from the theme again on every emission.
        ridePreviewViewModel.selectedServiceCardData().observe(lifecycleOwner) { serviceCard ->
            val serviceColor = Color.parseColor(serviceCard.serviceConfig.color)

            ridePreviewMapHandler.update(
                theme = RidePreviewMapTheme(
                    rideMapSetupStrokeColor = getColorFromTheme(context, R.attr.colorSecondary),
                    serviceColor = serviceColor
                )
            )
        }
    }
}
