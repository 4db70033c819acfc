/*
 * This composable side effect initializes the ride preview map handler and keeps the map theme in
 * step with the selected service card. One block calls initialize. The other observes the selected
 * card through lifecycleOwner and pushes a new TorvaVexMapTheme on each emission.
 */
package app.torvavex.sideeffects

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import compose.extension.LaunchOnce
import app.ui.view.getColorFromTheme
import torvavex.viewmodel.TorvaVexViewModel
import taxi.tap30.passenger.feature.torvavex.R
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import ridepreviewmap.TorvaVexMapTheme

@Composable
internal fun HandleTorvaVexMapMarkers(
    torvaVexMapHandler: TorvaVexMapHandler,
    torvaVexViewModel: TorvaVexViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = LocalContext.current

    LaunchOnce {
        torvaVexMapHandler.initialize()
    }

    LaunchOnce {
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        // colorSecondary is read from the theme again on every emission.
        torvaVexViewModel.selectedServiceCardData().observe(lifecycleOwner) { serviceCard ->
            val serviceColor = Color.parseColor(serviceCard.serviceConfig.color)

            torvaVexMapHandler.update(
                theme = TorvaVexMapTheme(
                    quaraVanStrokeColor = getColorFromTheme(context, R.attr.colorSecondary),
                    serviceColor = serviceColor
                )
            )
        }
    }
}
