/*
 * Places custom attachment views over map coordinates. Each attachment's LatLng is projected to a
 * screen point through the controller's projection handler. A posted task then turns that point
 * into translation offsets using the supplied calculator, which by default centres the view
 * horizontally on the point and raises it by 16.getDp().
 */
package map.attachment

import android.graphics.Point
import android.view.View
import app.map.overlay.AttachmentWithLatLng
import app.ui.view.getDp
import cartography.map.MapController2 as MapController

/**
 * Translation is measured from the view's laid-out position, so subtracting its horizontal centre
 * puts that centre on the point: x=500, left=100, width=200 gives 500-200=300.
 */
fun View.calculateCustomViewOffset(locationOnScreen: Point): Point {
    return Point(
        locationOnScreen.x - (left + width / 2),
        locationOnScreen.y - 16.getDp()
    )
}

internal fun MapController.updateAttachments(
    attachments: List<AttachmentWithLatLng>,
    actualPositionCalculator: (View, Point) -> Point = { view, point -> view.calculateCustomViewOffset(point) }
) {
    attachments.forEach { value ->
        val locationOnScreen = projectionHandler.toScreenLocation(value.latLng)
        val customView = value.attachment.customView
        customView.post {
            // Runs after the view is laid out, so its size is available to the position calculator.
            val calculateToCenter = actualPositionCalculator(customView, locationOnScreen)
            customView.translationX = calculateToCenter.x.toFloat()
            customView.translationY = calculateToCenter.y.toFloat()
        }
    }
}
