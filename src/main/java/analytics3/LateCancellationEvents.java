package analytics3;

import analytics4.AnalyticsEvent;

/**
 * Analytic events related to late ride cancellation.
 */
public final class LateCancellationEvents {

    public static final AnalyticsEvent lateCancellationRulesEvent = new AnalyticsEvent(
            "late_cancellation_rules_button_clicked",
            null,
            null,
            null,
            14,
            null
    );

    static {
        // Runs once when the class loads, so every caller of the getter sees the flag already set.
        LateCancellationEvents.lateCancellationRulesEvent.setWebEngageTrack(true);
    }

    /**
     * Returns the single shared instance, so a change made by one caller reaches all.
     */
    public static final AnalyticsEvent getLateCancellationRulesButtonClickedEvent() {
        return lateCancellationRulesEvent;
    }
}
