package analytics3

import analytics4.AnalyticsEvent

/**
 * Analytic events related to late ride cancellation. Kotlin form of LateCancellationEvents.java.
 */
object LateCancellationEvents {

    /**
     * A single shared instance, so a change made by one caller reaches all. It is also sent to
     * WebEngage.
     */
    val lateCancellationRulesButtonClickedEvent: AnalyticsEvent =
        AnalyticsEvent("late_cancellation_rules_button_clicked").apply { webEngageTrack = true }
}
