/*
 * Two transaction types whose strings match ChargedMethodDto's ONLINE_CHARGE and TARA_IPG, but
 * here ONLINE_CHARGE keeps its own name rather than IPG, so a value moves between the two enums by
 * wire string, not by constant name.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentTransactionTypeDto {
    @SerializedName(value = "ONLINE_CHARGE") ONLINE_CHARGE,
    @SerializedName(value = "TARA_IPG") TARA_IPG;

    private static final EnumEntries<PaymentTransactionTypeDto> $ENTRIES;

    static {
        PaymentTransactionTypeDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<PaymentTransactionTypeDto> getEntries() {
        return $ENTRIES;
    }
}
