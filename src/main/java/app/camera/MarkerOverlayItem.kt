/*
 * Keeps a view-based marker placed over the map. On creation it registers a move listener that
 * reprojects the location to screen pixels, and it reprojects again whenever location is set.
 * attach adds the view to the controller's overlay view, while detach removes it and unregisters
 * the listener. The listener is active from construction until detach, not from attach.
 */
package app.camera

import android.view.View
import app.map.overlay2.ViewMarker
import app.map.overlay2.ViewMarkerOverlay
import app.map.overlay2.ViewOverlay
import cartography.map.ApiUsageSource
import cartography.map.MapController2
import cartography.map.ScreenProjection
import com.zalrerex.cartographer.LatLng

internal class MarkerOverlayItem(
    viewAttachment: ViewOverlay,
    private val tap30Map: MapController2,
) : ViewMarkerOverlay {

    private val projectionHandler: ScreenProjection = tap30Map.projectionHandler
    /**
     * Kept so that detach removes the same lambda instance that was registered.
     */
    private var moveListener: ((ApiUsageSource) -> Unit)? = null

    override val view: ViewMarker = viewAttachment.view
    override var location: LatLng = viewAttachment.location
        set(value) {
            field = value
            updatePosition()
        }

    override var visible: Boolean = viewAttachment.visible
        set(value) {
            field = value
            view.setVisibility(if (value) View.VISIBLE else View.GONE)
        }

    override var alpha: Float = viewAttachment.alpha
        set(value) {
            field = value
            view.setAlpha(value)
        }

    /**
     * Only stored; nothing is pushed to the view.
     */
    override var zIndex: Float? = viewAttachment.zIndex

    init {
        val listener = { _: ApiUsageSource ->
            updatePosition()
        }

        moveListener = listener

        tap30Map.addOnMoveChangedListener(listener)

        // Places the marker once before any map movement fires the listener.
        updatePosition()
    }

    private fun updatePosition() {
        // Uses the projection captured at construction for every update.
        val screenLocation = projectionHandler.toScreenLocation(location)
        view.setPosition(screenLocation)
    }

    fun attach() {
        view.addTo(tap30Map.overlayView)
    }

    fun detach() {
        view.removeFrom(tap30Map.overlayView)

        moveListener?.let(tap30Map::removeOnMoveChangedListener)
    }
}
