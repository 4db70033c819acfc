/*
 * Lists eight voucher redemption error codes; with no SerializedName, any by-name lookup such as
 * valueOf uses the constant names exactly, which @Keep preserves under shrinking, and getEntries
 * returns the cached list.
 */
package taxi.tap30.passenger.feature.promotion.reward.redeem;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<VoucherErrorCode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VoucherErrorCode> getEntries() {
        return $ENTRIES;
    }
}
