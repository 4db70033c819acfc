/*
 * One shared message for a failed wallet charge, built once when the class loads.
 */
package app.wallet.increasebalance;

import taxi.tap30.wallet.R;

import uitext.UiText;

public final class ChargeFailureMessages {
    public static final UiText.ResourceText chargeFailureMessage = new UiText.ResourceText(R.string.generic_charge_failure_message, null, 2, null);
}
