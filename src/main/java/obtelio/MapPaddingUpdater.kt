package obtelio

import android.view.View
import androidx.compose.ui.unit.Density
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.map5.MapStateManagerViewModel
import torvavex.viewmodel.TorvaVexViewModel

class MapPaddingUpdater(private val state: TorvaVexViewModel.State, private val density: Density, private val mapStateManager: MapStateManagerViewModel, private val mapHandler: TorvaVexMapHandler, private val view: View) : Any() {


    suspend fun invoke() {

        val mapPadding = state.mapPadding
        // A null padding leaves the map padding as it was.
        mapPadding?.let { paddingValues ->
            density.run {
                // Dp is converted to pixels with the current density and truncated, so 10.7px
                // becomes 10.
                TorvaVexNavGraphContent.applyMapPadding(mapStateManager, mapHandler, view, paddingValues.top.toPx().toInt(), paddingValues.bottom.toPx().toInt())
            }
        }
    }
}
