/*
 * Lists voucher failure reasons as enum constants. @Keep keeps their names through code shrinking.
 */
package discount.domain.model;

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
  /**
   * Built once from values() during class initialization, in declaration order; getEntries returns
   * this same list on every call.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
