/*
 * Holds two shared analytics event constants for block options. Each is built once as a static
 * field from only a name and fixed arguments, and its getter returns that same instance on every
 * call.
 */
package app.blocking.events;

import analytics4.AnalyticsEvent;

public final class BlockingEvents {

    public static final AnalyticsEvent increaseAmountBlockEvent =
            new AnalyticsEvent("block_increase_amount_selected", null, null, null, 14, null);

    public static final AnalyticsEvent callCenterBlockEvent =
            new AnalyticsEvent("block_call_center_selected", null, null, null, 14, null);

    public static AnalyticsEvent getCallCenterBlockEvent() {
        return callCenterBlockEvent;
    }

    public static AnalyticsEvent getIncreaseAmountBlockEvent() {
        return increaseAmountBlockEvent;
    }
}
