/*
 * UI model whose only data is the label string resource R.string.cash_label, shared through one
 * INSTANCE.
 */
package app.payment.ui;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import taxi.tap30.ride.payment.R;

@StabilityInferred(parameters = 1)
public final class CashUiModel {
    public static final int $stable = 0;
    public static final CashUiModel INSTANCE = new CashUiModel();
    /**
     * Static and set once in the static initialiser, so every instance's getLabelRes returns the
     * same id.
     */
    @StringRes
    public static final int labelRes;

    public String toString() {
        return "CashUiModel";
    }

    public int hashCode() {
        return 21336355;
    }

    /**
     * Equality is by type alone, so any CashUiModel equals any other, which agrees with the
     * constant hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof CashUiModel) ? false : true;
        }
    }

    @StringRes
    public int getLabelRes() {
        return labelRes;
    }

    static {
        labelRes = R.string.cash_label;
    }
}
