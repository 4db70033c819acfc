package analytics4

import app.analytics5.ReportEvent
import app.analytics5.ReportTarget

/**
 * Navigation events of the finding (FindingDriver) screen. Each carries only its name and reports to
 * the cab target.
 */
sealed class FindingDriverEvent(
    override val name: String,
) : ReportEvent {
    override val target: ReportTarget = ReportTarget.CAB
    override val defaultMetadata: Map<String, Any> = emptyMap()
    override val predefinedPayload: Any? = null

    data object FindingDriverBackClicked : FindingDriverEvent("finding_back_clicked")

    data object FindingDriverHomeIconClicked : FindingDriverEvent("finding_home_icon_clicked")

    data object FindingDriverScreenViewed : FindingDriverEvent("finding_screen_viewed")
}
