package taxi.tap30.passenger.feature.home.newridepreview.ui.screen.voucher;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Kept so constant names survive shrinking; with no SerializedName, a lookup by name must match
 * these exact spellings.
 */
@Keep
public enum VoucherErrorCode {
    INVALID_VOUCHER,
    VOUCHER_USAGE_LIMIT,
    VOUCHER_IS_EXPIRED,
    VOUCHER_IS_DISABLED,
    VOUCHER_SHOULD_BE_USED_LATER,
    VOUCHER_UNAUTHORIZED_USER,
    THIS_VOUCHER_HAS_ALREADY_BEEN_USED,
    REWARD_NOT_FOUND;

    public static a_2<VoucherErrorCode> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
