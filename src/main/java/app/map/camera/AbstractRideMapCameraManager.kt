/*
 * Keeps the ride map's camera fitted to the points a camera view model reports while its state is
 * Locked. Points arrive through one of two paths: viewCreated observes the view model on the
 * fragment's view lifecycle, while composeViewCreated collects its state flow. Either path turns a
 * non-empty point list into bounds and passes them to tryToMoveToProperLocation, where the
 * subclass's getProperBounds picks the camera update. The shared hasSetInitialCamera flag makes
 * the first placement instant and every later one a slow animation. Map touches reach the view
 * model only after viewCreated has stored it.
 */
package app.map.camera

import android.content.Context
import androidx.fragment.app.Fragment
import app.map5.MapView2 as MapView
import cartography.map.CameraUpdate
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.map.camera.CameraState2 as CameraState
import ride.map.camera.RideMapCameraViewModel
import taxi.tap30.passenger.domain.entity.Ride

abstract class AbstractRideMapCameraManager(private val rideMapPresenterController: MapView) {
   /**
    * Starts false and becomes true after the first camera move, whether or not that move
    * succeeded.
    */
   var hasSetInitialCamera = false
   private var cameraViewModel: RideMapCameraViewModel? = null
   fun viewCreated(fragment: Fragment) {
      val rideMapCameraViewModel by fragment.viewModel<RideMapCameraViewModel>()
      cameraViewModel = rideMapCameraViewModel
      rideMapCameraViewModel.observe(fragment.viewLifecycleOwner) {
         // Any state other than Locked, or a Locked state with null bounds, gives an empty list,
         // so the camera is left where it is.
         val points = ((it.cameraState as? CameraState.Locked)?.bounds) ?: emptyList()
         if (points.isNotEmpty()) {
            val bounds = LatLngBounds.Builder().apply {
               points.forEach { latLng -> including(latLng) }
            }.build()
            rideMapPresenterController.doOnMap { map ->
               tryToMoveToProperLocation(rideMapPresenterController.context, bounds, map)
            }
         }
      }
   }

   suspend fun composeViewCreated(cameraViewModel: RideMapCameraViewModel) {
      // Suspends for as long as the flow keeps emitting. The view model is not stored in the field
      // here, so userTouchedTheMap does not reach it on this path.
      cameraViewModel.stateFlow().collect {
         val points = ((it.cameraState as? CameraState.Locked)?.bounds) ?: emptyList()
         if (points.isNotEmpty()) {
            val bounds = LatLngBounds.Builder().apply {
               points.forEach { latLng -> including(latLng) }
            }.build()
            rideMapPresenterController.doOnMap { map ->
               tryToMoveToProperLocation(rideMapPresenterController.context, bounds, map)
            }
         }
      }
   }

   open fun refreshRideCamera(ride: Ride, animated: Boolean) { }


   abstract fun getProperBounds(width: Int, height: Int, bounds: LatLngBounds): CameraUpdate

   /**
    * Passes the full screen size in pixels to the subclass. The raw bounds also go to the updater,
    * which moves to them if applying the computed update throws.
    */
   fun tryToMoveToProperLocation(context: Context, bounds: LatLngBounds, mapController: MapController) {
      val properBounds = getProperBounds(
         context.resources.displayMetrics.widthPixels,
         context.resources.displayMetrics.heightPixels,
         bounds
      )
      // The first placement jumps instantly; later ones animate slowly.
      val cameraUpdater = if (hasSetInitialCamera) AnimatedCameraUpdater.slow else InstantCameraUpdater
      cameraUpdater.updateCameraFor(mapController.camera, properBounds, bounds)
      hasSetInitialCamera = true
   }

   /**
    * Does nothing until viewCreated has assigned cameraViewModel.
    */
   fun userTouchedTheMap(cameraLocation: LatLng) {
      cameraViewModel?.userTouchedMap(cameraLocation)
   }
}
