package taxi.tap30.passenger.feature.home.newridepreview

import app.ui.view.DimensionUtils
import kotlin.jvm.internal.Lambda
import cartography.map.MapController2 as MapController
import taxi.tap30.passenger.feature.home.ridepreview.main.map.RidePreviewMapHandler

internal class RidePreviewMapPaddingAction(
  private val top: Int,
  private val bottom: Int,
  private val handler: RidePreviewMapHandler,
  private val screen: RidePreviewScreen,
) : Lambda<Unit>(1), Function1<MapController, Unit> {

  override fun invoke(map: MapController) {
    // A negative bottom inset is clamped, e.g. -12 gives 0; the zoom is then refit to the new
    // padding.
    map.setPadding(DimensionUtils.getDp(20), top, DimensionUtils.getDp(20), maxOf(bottom, 0))
    handler.updateZoom(screen.requireView())
  }
}
