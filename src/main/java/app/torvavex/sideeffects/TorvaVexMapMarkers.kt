package app.torvavex.sideeffects

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import app.ui.view.getColorFromTheme
import compose.extension.LaunchOnce
import lifecycle.PreviewColors
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import torvavex.viewmodel.TorvaVexViewModel
import taxi.tap30.passenger.feature.torvavex.R

@Composable
fun HandleTorvaVexMapMarkers(
    torvaVexMapHandler: TorvaVexMapHandler,
    torvaVexViewModel: TorvaVexViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val context = LocalContext.current
    LaunchOnce {
        torvaVexMapHandler.initialize()
    }
    LaunchOnce {
        // Registered inside LaunchOnce, so recomposition adds no second observer; the observer
        // stops with lifecycleOwner.
        torvaVexViewModel.selectedServiceCardData().observe(lifecycleOwner) { serviceCard ->
            val color = Color.parseColor(serviceCard.serviceConfig.color)
            torvaVexMapHandler.update(
                PreviewColors(
                    originColor = context.getColorFromTheme(R.attr.colorSecondary),
                    destinationColor = color,
                )
            )
        }
    }
}
