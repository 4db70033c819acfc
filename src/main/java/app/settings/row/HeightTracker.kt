package app.settings.row

class HeightTracker {

    var titleHeightPx: Int? = null
    var headerHeightPx: Int? = null
    var actionsHeightPx: Int? = null

    private var reportedHeightPx: Int? = null

    /** Reports the summed height once all parts are known, if it is positive and differs from the last report. */
    fun reportHeight(onHeightChange: (Int) -> Unit) {
        // Any part still null means no report at all, so a partial sum is never passed on.
        val titleHeight = titleHeightPx ?: return
        val headerHeight = headerHeightPx ?: return
        val actionsHeight = actionsHeightPx ?: return

        val totalHeight = titleHeight + headerHeight + actionsHeight
        if (totalHeight <= 0) {
            return
        }
        // Repeated layout passes with the same total, e.g. 40 + 24 + 56 = 120 twice, call
        // onHeightChange only once.
        if (totalHeight != reportedHeightPx) {
            reportedHeightPx = totalHeight
            onHeightChange(totalHeight)
        }
    }
}
