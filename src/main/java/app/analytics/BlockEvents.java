/*
 * Holds two fixed analytics events, one for the increase-amount choice and one for the call-center
 * choice, each a single shared static instance.
 */
package app.analytics;

import events.AnalyticsEvent;

public final class BlockEvents {
    public static final AnalyticsEvent increaseAmountBlockEvent = new AnalyticsEvent("block_increase_amount_selected", null, null, null, 14, null);
    public static final AnalyticsEvent callCenterBlockEvent = new AnalyticsEvent("block_call_center_selected", null, null, null, 14, null);

    /**
     * The getters return the same objects as the public fields, so either access path sees one
     * instance.
     */
    public static final AnalyticsEvent getCallCenterBlockEvent() {
        return callCenterBlockEvent;
    }

    public static final AnalyticsEvent getIncreaseAmountBlockEvent() {
        return increaseAmountBlockEvent;
    }
}
