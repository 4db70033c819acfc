/*
 * CREDIT and CASH payment methods; Gson reads and writes the annotated strings, which match the
 * names, and reads any other string as null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentMethodDto {
    @SerializedName(value = "CREDIT") CREDIT,
    @SerializedName(value = "CASH") CASH;

    private static final EnumEntries<PaymentMethodDto> $ENTRIES;

    static {
        PaymentMethodDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<PaymentMethodDto> getEntries() {
        return $ENTRIES;
    }
}
