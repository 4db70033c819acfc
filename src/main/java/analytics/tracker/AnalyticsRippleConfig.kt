/*
 * Bundles an enable flag, a RippleConfig and a report target that defaults to CAB.
 */
package analytics.tracker

import app.analytics5.ReportTarget
import ripple.core.RippleConfig

data class AnalyticsRippleConfig(
    val isEnabled: Boolean,
    val rippleConfig: RippleConfig,
    val target: ReportTarget = ReportTarget.CAB
)
