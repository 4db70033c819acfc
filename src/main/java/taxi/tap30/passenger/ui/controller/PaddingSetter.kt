/*
 * Callback that copies a fixed padding onto the given padded view, ignoring the map padding host
 * argument.
 */
package taxi.tap30.passenger.ui.controller

import mapcore.Padding
import mapcore.PaddedView
import mapview.MapPaddingHost

class PaddingSetter(private val padding: Padding): (MapPaddingHost, PaddedView) -> Unit {
    override fun invoke(host: MapPaddingHost, view: PaddedView) {
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }
}
