/*
 * Pushes the state's top and bottom map padding into the map through
 * RidePreviewNavGraphContent.applyMapPadding, after converting it from Dp to pixels with the given
 * density.
 */
package ridepreviewscreen

import android.view.View
import androidx.compose.ui.unit.Density
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler
import app.map5.MapStateManagerViewModel
import ridepreview.viewmodel.RidePreviewViewModel

class MapPaddingUpdater(private val state: RidePreviewViewModel.State, private val density: Density, private val mapStateManager: MapStateManagerViewModel, private val mapHandler: RidePreviewMapHandler, private val view: View) : Any() {


    suspend fun invoke() {

        val mapPadding = state.mapPadding
        // Null padding applies nothing. For example, 16.dp at density 2.5 becomes 40 px, while
        // 7.dp at 2.75 gives 19.25 and is truncated to 19 by toInt.
        mapPadding?.let { paddingValues ->
            density.run {
                RidePreviewNavGraphContent.applyMapPadding(mapStateManager, mapHandler, view, paddingValues.top.toPx().toInt(), paddingValues.bottom.toPx().toInt())
            }
        }
    }
}
