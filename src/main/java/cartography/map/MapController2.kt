/*
 * Provides the shared base for a map controller: subclasses supply the camera, overlay view,
 * screen projection and the map-specific setters, while the base keeps the listener lists for
 * camera, click and attachment events. A custom view is placed by handing its customView to
 * customViewAttachmentHandler, which by default adds it to overlayView. A DelegatingOverlay is
 * instead passed, together with this controller, to AttachmentRegistry. Each add or remove
 * listener method only changes its matching list; nothing here invokes the listeners.
 * cameraPosition is fetched from camera on every read.
 */
package cartography.map

import android.content.Context
import android.view.View
import app.map.overlay2.CustomViewHolder
import app.map.overlay2.DelegatingOverlay
import com.google.android.gms.maps.GoogleMap
import com.mapbox.maps.MapboxMap
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.util.concurrent.CopyOnWriteArrayList
import sollafen.maps.models.location.MapLatLng

abstract class MapController2(val params: MapParams) {
    abstract val camera: MapController
    abstract val overlayView: CartographerOverlayView
    abstract val projectionHandler: ScreenProjection

    /**
     * Copy-on-write lists let listeners be added or removed while another thread iterates them,
     * and each iteration sees the list as it was when that iteration began.
     */
    val onCameraMovedListeners = CopyOnWriteArrayList<(ApiUsageSource) -> Unit>()
    val onCameraMoveStartedListeners = CopyOnWriteArrayList<(ApiUsageSource) -> Unit>()
    val onCameraIdleListeners = CopyOnWriteArrayList<(ApiUsageSource) -> Unit>()
    val onCameraMoveCancelledListeners = CopyOnWriteArrayList<(ApiUsageSource) -> Unit>()
    val onLongClickListeners = CopyOnWriteArrayList<(LatLng) -> Unit>()
    val onClickListeners = CopyOnWriteArrayList<(LatLng) -> Unit>()

    // Places custom views on top of the map through the overlay view.
    open val customViewAttachmentHandler: OverlayContainer = object : OverlayContainer {
        // overlayView is only read when addView or removeView runs, not while this default object
        // is built in the base constructor, so a subclass whose overlayView is set up later can
        // still use it; subclasses may also override the whole handler.
        override fun addView(view: View) = overlayView.addView(view)
        override fun removeView(view: View) = overlayView.removeView(view)
    }

    abstract val isTrafficEnabled: Boolean

    abstract fun setMapTouchEnabled(enabled: Boolean)
    abstract fun updateLocationProvider(enabled: Boolean)
    abstract fun updateLocation(location: MapLatLng?)
    abstract fun setMyLocationButtonEnabled(context: Context, visible: Boolean)
    abstract val isMyLocationButtonEnabled: Boolean
    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    abstract fun setTrafficEnabled(enabled: Boolean)
    abstract fun setLatLngBoundsForCameraTarget(latLngBounds: LatLngBounds?)
    abstract fun clearAll()
    /**
     * These take a callback that receives the underlying engine map; which of them does anything
     * is left to the subclass.
     */
    abstract fun onMapBox(onMap: (MapboxMap) -> Unit)
    abstract fun onGoogleMap(onMap: (GoogleMap) -> Unit)

    /**
     * Goes through customViewAttachmentHandler rather than overlayView directly, so an overriding
     * handler decides where the view is placed.
     */
    fun attach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.addView(customViewAttachment.customView)
    }

    fun detach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.removeView(customViewAttachment.customView)
    }

    /**
     * The overlay is not stored here; AttachmentRegistry receives both this controller and the
     * overlay.
     */
    fun <T : DelegatingOverlay<*>> attach(attachment: T) {
        AttachmentRegistry.attach(this, attachment)
    }

    fun <T : DelegatingOverlay<*>> detach(attachment: T) {
        AttachmentRegistry.detach(this, attachment)
    }

    val onAttachmentClickedListeners = mutableListOf<(DelegatingOverlay<*>) -> Unit>()

    /**
     * The list does not check for duplicates, so adding the same lambda twice registers it twice.
     */
    fun addOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        onAttachmentClickedListeners += onAttachmentClickedListener
    }

    fun removeOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        // Removal drops only the first element equal to the argument, and lambdas normally compare
        // by identity, so the caller must pass the same instance it added.
        onAttachmentClickedListeners -= onAttachmentClickedListener
    }

    fun addOnMoveChangedListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMovedListeners += onMoveListener
    }

    fun removeOnMoveChangedListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMovedListeners -= onMoveListener
    }

    fun addOnCameraMoveStartedListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMoveStartedListeners += onMoveListener
    }

    fun removeOnCameraMoveStartedListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMoveStartedListeners -= onMoveListener
    }

    fun addOnIdleListener(listener: (ApiUsageSource) -> Unit) {
        onCameraIdleListeners += listener
    }

    fun removeOnIdleListener(listener: (ApiUsageSource) -> Unit) {
        onCameraIdleListeners -= listener
    }

    fun addOnCameraMoveCancelledListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMoveCancelledListeners += onMoveListener
    }

    fun removeOnCameraMoveCancelledListener(onMoveListener: (ApiUsageSource) -> Unit) {
        onCameraMoveCancelledListeners -= onMoveListener
    }

    fun addOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners += onLongClickListener
    }

    fun removeOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners -= onLongClickListener
    }

    fun addOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners += onClickListener
    }

    fun removeOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners -= onClickListener
    }

    /**
     * Not cached: each read asks camera again, so it follows the camera's current state.
     */
    val cameraPosition: CameraPosition
        get() = camera.getCameraPosition()
}
