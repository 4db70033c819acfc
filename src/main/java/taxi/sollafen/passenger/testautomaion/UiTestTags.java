/*
 * Constant tags for the credit balance, history and transaction price views. They are held in a
 * singleton that cannot be constructed from outside, through INSTANCE and a private constructor.
 */
package taxi.sollafen.passenger.testautomaion;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;

@Keep
@StabilityInferred(parameters = 1)
public final class UiTestTags {
    /**
     * Each tag's value equals its constant name.
     */
    public static final String CREDIT_BALANCE = "CREDIT_BALANCE";
    public static final String CREDIT_HISTORY = "CREDIT_HISTORY";
    public static final String CREDIT_HISTORY_TRANSACTION_PRICE = "CREDIT_HISTORY_TRANSACTION_PRICE";
    public static final UiTestTags INSTANCE = new UiTestTags();
    public static final int $stable = 0;

    private UiTestTags() {
    }
}
