/*
 * Names the two ways a tip amount can fall outside the allowed range, above or below it; @Keep
 * preserves the constant names through shrinking.
 */
package taxi.tap30.passenger.ui.tip;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum TipErrorCode {
    TIP_AMOUNT_IS_MORE_THAN_ALLOWED,
    TIP_AMOUNT_IS_LESS_THAN_ALLOWED;

    public static EnumEntries<TipErrorCode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
