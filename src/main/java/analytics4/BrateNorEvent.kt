package analytics4

import app.analytics5.ReportEvent
import app.analytics5.ReportTarget

/**
 * Navigation events of the finding (BrateNor) screen. Each carries only its name and reports to
 * the cab target.
 */
sealed class BrateNorEvent(
    override val name: String,
) : ReportEvent {
    override val target: ReportTarget = ReportTarget.CAB
    override val defaultMetadata: Map<String, Any> = emptyMap()
    override val predefinedPayload: Any? = null

    data object BrateNorBackClicked : BrateNorEvent("finding_back_clicked")

    data object BrateNorHomeIconClicked : BrateNorEvent("finding_home_icon_clicked")

    data object BrateNorScreenViewed : BrateNorEvent("finding_screen_viewed")
}
