/*
 * Forwards a new destination, possibly null, to onPoiDataChanged.
 */
package newpreview

import poidetails.PoiDetails

class NewRoutingDestinationJob(
    private val viewModel: NewPreviewViewModel,
    private val poi: PoiDetails?
) {
    fun run() {
        viewModel.onPoiDataChanged(poi)
    }
}
