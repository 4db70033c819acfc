/*
 * Wires the ride map to its presenter once the activity's map fragment reports in: initialize
 * looks up the fragment and registers two callbacks on it. The initialized callback sets padding,
 * a zoom cap and the my-location button, notifies the presenter's lifecycle listener, and frames
 * the ride if one is given. The ready callback notifies the listener again and attaches three
 * camera listeners. Each camera listener forwards an event only while the listener's
 * isListeningMapEvents flag is true, and the fragment reference is held from initialize until
 * onDestroyView.
 */
package ride.map

import android.app.Activity
import androidx.compose.runtime.internal.StabilityInferred
import app.map5.MapFragmentProvider
import app.ui.view.getDp
import cartography.map.ApiUsageSource
import cartography.map.CameraUpdate as CameraUpdateFactory
import cartography.map.MapController2 as MapController
import com.zalrerex.cartographer.LatLngBounds
import ride.map.camera.GetCameraBoundsForRideUseCase
import ridemap.RideMapPresenter
import taxi.tap30.passenger.domain.entity.Ride
import sollafen.maps.view.MapFragment

@StabilityInferred(parameters = 0)
class RideMapSetupInitializer(
    private val getCameraBoundsForRideUseCase: GetCameraBoundsForRideUseCase
) {
    /**
     * Set only by initialize and cleared by onDestroyView; clearing it does not remove callbacks
     * already handed to the fragment.
     */
    private var mapFragment: MapFragment? = null
    /**
     * The ride is captured only by the initialized callback; the ready callback neither sees nor
     * frames it.
     */
    fun initialize(
        activity: Activity,
        mapPresenter: RideMapPresenter,
        ride: Ride?
    ) {
        // The elvis return exits before the assignment, so an activity that is not a provider
        // leaves any stored fragment as it was and registers no callbacks.
        mapFragment = findMapFragment(activity) ?: return
        mapFragment?.onInitialized { mapController ->
            configureInitializedMap(
                presenter = mapPresenter,
                activity = activity,
                ride = ride,
                initializer = this,
                controller = mapController
            )
        }
        mapFragment?.onReady { mapController ->
            configureReadyMap(
                presenter = mapPresenter,
                activity = activity,
                initializer = this,
                controller = mapController
            )
        }
    }

    /**
     * Drops only the reference held here; listeners and callbacks already registered on the map
     * stay attached.
     */
    fun onDestroyView() {
        mapFragment = null
    }

    /**
     * Each listener is a fresh lambda holding this controller and presenter, so the flag check and
     * any reads happen per event, not at registration.
     */
    private fun registerCameraListeners(controller: MapController, presenter: RideMapPresenter) {
        controller.addOnMoveChangedListener(cameraMovedListener(controller, presenter))
        controller.addOnCameraMoveStartedListener(cameraMoveStartedListener(presenter))
        controller.addOnIdleListener(cameraIdleListener(presenter))
    }

    /**
     * The lambda reads the controller's camera position at the moment a move fires and passes it
     * on together with the reason.
     */
    private fun cameraMovedListener(
        controller: MapController,
        presenter: RideMapPresenter
    ) = { reason: ApiUsageSource ->
        cameraMoved(
            presenter = presenter,
            controller = controller,
            reason = reason
        )
    }

    private fun cameraMoveStartedListener(
        presenter: RideMapPresenter
    ) = { reason: ApiUsageSource ->
        cameraMoveStarted(
            presenter = presenter,
            reason = reason
        )
    }

    private fun cameraIdleListener(
        presenter: RideMapPresenter
    ) = { reason: ApiUsageSource ->
        cameraIdle(
            presenter = presenter,
            reason = reason
        )
    }

    /**
     * A safe cast, so an activity that does not implement MapFragmentProvider yields null instead
     * of throwing.
     */
    private fun findMapFragment(activity: Activity): MapFragment? =
        (activity as? MapFragmentProvider)?.requireMapFragment

    /**
     * Every point from the use case goes into one builder, so the bounds span all of them; the
     * nullable return lets the caller skip framing.
     */
    private fun computeRideBounds(ride: Ride): LatLngBounds? {
        val cameraBounds = getCameraBoundsForRideUseCase.execute(ride)
        val boundsBuilder = LatLngBounds.Builder()
        cameraBounds.forEach { latLng -> boundsBuilder.including(latLng) }
        return boundsBuilder.build()
    }

    companion object {

        @Suppress("LongMethod")
        private fun configureInitializedMap(
            presenter: RideMapPresenter,
            activity: Activity,
            ride: Ride?,
            initializer: RideMapSetupInitializer,
            controller: MapController
        ) {
            // Values are dp converted by getDp: 64 at each side, 100 at the top and 450 at the
            // bottom, so the usable map area, and with it the fitted bounds, sits toward the top.
            val mapScreenRightMargin = getDp(64)
            val mapScreenLeftMargin = getDp(64)
            val mapScreenTopMargin = getDp(100)
            val mapScreenBottomMargin = getDp(450)

            controller.setPadding(
                left = mapScreenRightMargin,
                top = mapScreenTopMargin,
                right = mapScreenLeftMargin,
                bottom = mapScreenBottomMargin
            )

            // The presenter's listener receives the controller before the zoom cap and ride
            // framing are applied.
            presenter.tap30MapLifecycleListener.onMapInitialized(controller)
            controller.setMyLocationButtonEnabled(activity, true)
            // Caps zoom at 18, so fitting ride points that lie very close together cannot zoom in
            // past that level.
            controller.camera.setMaxZoomPreference(18f)

            ride?.let {
                val bounds = initializer.computeRideBounds(it) ?: return@let
                // Tilt is reset to 0 before the bounds move, so the bounds are fitted on an
                // untilted camera.
                controller.camera.move(CameraUpdateFactory.newTilt(0f))
                controller.camera.move(CameraUpdateFactory.newLatLngBounds(bounds))
            }
        }

        private fun configureReadyMap(
            presenter: RideMapPresenter,
            activity: Activity,
            initializer: RideMapSetupInitializer,
            controller: MapController
        ) {
            presenter.tap30MapLifecycleListener.onMapReady(controller)
            controller.setMyLocationButtonEnabled(activity, true)
            // Camera listeners are attached only at the ready stage, so camera moves made during
            // initialization, including the ride framing, reach none of them.
            initializer.registerCameraListeners(controller, presenter)
        }

        private fun cameraMoved(
            presenter: RideMapPresenter,
            controller: MapController,
            reason: ApiUsageSource
        ) {
            val listener = presenter.tap30MapLifecycleListener
            // The flag is read on every event, so forwarding can pause and resume without the
            // listeners being removed.
            if (listener.isListeningMapEvents) {
                listener.onCameraMove(controller.cameraPosition, reason)
            }
        }

        private fun cameraMoveStarted(
            presenter: RideMapPresenter,
            reason: ApiUsageSource
        ) {
            val listener = presenter.tap30MapLifecycleListener
            if (listener.isListeningMapEvents) {
                listener.onCameraMoveStarted(reason)
            }
        }

        private fun cameraIdle(
            presenter: RideMapPresenter,
            reason: ApiUsageSource
        ) {
            val listener = presenter.tap30MapLifecycleListener
            if (listener.isListeningMapEvents) {
                listener.onCameraIdle(reason)
            }
        }
    }
}
