/*
 * Holds the direct debit analytics events as constants built once in the static initializer, and
 * builds online charge events on demand. The getters hand back those same shared AnalyticsEvent
 * instances, so every caller logs an identical object. Two of the constants share one event name
 * and differ only in their method parameter. onlineChargeEvent is the only member that makes a new
 * event, with its own new parameter map, on each call.
 */
package app.analytics.events;

import analytics4.AnalyticsEvent;

import app.kotlin.collections.MapUtils;

import app.kotlin.pair.PairKt;

import java.util.Map;

public final class DirectDebitEvents {
    public static final AnalyticsEvent creditDirectDebitConfigButton;
    public static final AnalyticsEvent creditSelectDirectDebit;
    public static final AnalyticsEvent creditSelectIPG;
    public static final AnalyticsEvent directDebitActivationFromMenu;
    public static final AnalyticsEvent directDebitDeleteScreen;
    public static final AnalyticsEvent directDebitRegistrationPaymentScreen;
    public static final AnalyticsEvent directDebitUpdateScreen;

    static {
        directDebitActivationFromMenu = new AnalyticsEvent("direct_debit_activate_click", null, null, null, 14, null);
        Map map = MapUtils.mutableMapOf(PairKt.to("method", "directDebit"));
        // creditSelectIPG below uses the same event name, so the method value, directDebit here
        // and IPG there, is the only thing that separates the two choices.
        creditSelectDirectDebit = new AnalyticsEvent("direct_debit_update_payment_method", map, null, null, 12, null);
        Map map2 = MapUtils.mutableMapOf(PairKt.to("method", "IPG"));
        creditSelectIPG = new AnalyticsEvent("direct_debit_update_payment_method", map2, null, null, 12, null);
        creditDirectDebitConfigButton = new AnalyticsEvent("direct_debit_config_click", null, null, null, 14, null);
        directDebitRegistrationPaymentScreen = new AnalyticsEvent("direct_debit_payment_page_seen", null, null, null, 14, null);
        directDebitUpdateScreen = new AnalyticsEvent("direct_debit_update_page_seen", null, null, null, 14, null);
        directDebitDeleteScreen = new AnalyticsEvent("direct_debit_delete_page_seen", null, null, null, 14, null);
    }

    public static final AnalyticsEvent getCreditDirectDebitConfigButton() {
        return creditDirectDebitConfigButton;
    }

    public static final AnalyticsEvent getCreditSelectDirectDebit() {
        return creditSelectDirectDebit;
    }

    public static final AnalyticsEvent getCreditSelectIPG() {
        return creditSelectIPG;
    }

    public static final AnalyticsEvent getDirectDebitActivationFromMenu() {
        return directDebitActivationFromMenu;
    }

    public static final AnalyticsEvent getDirectDebitDeleteScreen() {
        return directDebitDeleteScreen;
    }

    public static final AnalyticsEvent getDirectDebitRegistrationPaymentScreen() {
        return directDebitRegistrationPaymentScreen;
    }

    public static final AnalyticsEvent getDirectDebitUpdateScreen() {
        return directDebitUpdateScreen;
    }

    public static final AnalyticsEvent onlineChargeEvent(Integer userId, int amount) {
        String str;
        // A null userId is logged as the text "not set", so the userId parameter is always a
        // String; userId 42 gives "42".
        if (userId == null || (str = userId.toString()) == null) {
            str = "not set";
        }
        // amount is boxed to an Integer and stays numeric while userId is text; userId null and
        // amount 1500 give userId "not set" and amount 1500 under online_charge.
        Map hashMapOf = MapUtils.mutableMapOf(PairKt.to("userId", str), PairKt.to("amount", Integer.valueOf(amount)));
        return new AnalyticsEvent("online_charge", hashMapOf, null, null, 12, null);
    }
}
