/*
 * Payment source kinds as Gson maps them to and from JSON strings.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentSourceDto {
    @SerializedName(value = "APP") APP,
    /**
     * The wire form BACK-OFFICE has a hyphen where the constant has an underscore, so the mapping
     * works only through this annotation.
     */
    @SerializedName(value = "BACK-OFFICE") BACK_OFFICE,
    @SerializedName(value = "CORPORATE") CORPORATE;

    private static final EnumEntries<PaymentSourceDto> $ENTRIES;

    static {
        PaymentSourceDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<PaymentSourceDto> getEntries() {
        return $ENTRIES;
    }
}
