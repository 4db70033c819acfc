/*
 * Charge methods whose Gson wire strings differ from some of the constant names.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChargedMethodDto {
    @SerializedName(value = "TARA_IPG") TARA_IPG,
    @SerializedName(value = "DIRECT_DEBIT") DirectDebit,
    /**
     * For example, the JSON string ONLINE_CHARGE reads as IPG and DirectDebit is written as
     * DIRECT_DEBIT; Gson reads a string not listed here as null.
     */
    @SerializedName(value = "ONLINE_CHARGE") IPG;

    private static final EnumEntries<ChargedMethodDto> $ENTRIES;

    static {
        ChargedMethodDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<ChargedMethodDto> getEntries() {
        return $ENTRIES;
    }
}
