/*
 * Opens the inappropriate-report screen for the current POI, passing its poiUid through
 * SafeEncoder.encodeSafeString, and does nothing when the flow value or its poi is null.
 */
package newpreview

import navigation.InappropriateReportNto
import encoding.SafeEncoder

class InappropriateReportJob(private val viewModel: NewPreviewViewModel) {
    fun run() {
        viewModel.getPoiFlow().value
            ?.poi
            ?.let {
                val safePoiUid = SafeEncoder.encodeSafeString(it.poiUid)
                viewModel.applyAction(NewPreviewViewModel.Action.NavigateToInappropriateReport(
                    InappropriateReportNto(safePoiUid))
                )
            }
    }
}
