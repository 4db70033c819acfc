/*
 * Eight voucher failure reasons: invalid, over its usage limit, expired, disabled, not yet usable,
 * unauthorized user, already used, or reward not found. With no SerializedName, any lookup by
 * name, such as valueOf or Gson, uses these constant names, which Keep preserves.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen.voucher;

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

    public static EnumEntries<VoucherErrorCode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
