/*
 * Animates the map camera to a point at zoom 17 over 400 ms. When the animation finishes, it
 * disables map touches, waits 200 ms, re-enables them, and then sets the screen's destination as
 * user-chosen on the UI dispatcher.
 */
package taxi.tap30.passenger.feature.home.destination

import com.zalrerex.cartographer.LatLng

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import taxi.tap30.passenger.feature.home.origin.CameraAnimationCallback
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController

class AnimateCameraToLocation(
  private val latLng: LatLng,
  private val screen: SelectDestinationScreen
) : (MapController) -> Unit {
  override fun invoke(applyOnMap: MapController) {
    applyOnMap.camera.animate(
        CameraUpdate.newLatLngZoom(latLng, 17f),
        400,
        object :
            CameraAnimationCallback {
          override fun onFinish() {
            screen.fragmentScope.launch {
              // Briefly block map touches while the camera settles on the new location.
              screen.mapState.applyOnMap {
                setMapTouchEnabled(false)
              }
              delay(200)
              screen.mapState.applyOnMap {
                setMapTouchEnabled(true)
              }
              // This runs only after touches are re-enabled, so the destination changes only once
              // the 200 ms pause has ended.
              withContext(screen.coroutineContexts.uiDispatcher()) {
                screen.updateDestination(latLng = latLng, fromUser = true)
              }
            }
          }

          // A cancelled animation leaves the destination unchanged.
          override fun onCancel() {
          }
        }
    )
  }
}
