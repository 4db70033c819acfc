/*
 * Contract states carried in payment-settings payloads; Gson reads and writes each constant by its
 * uppercase wire name.
 */
package taxi.tap30.api.paymentsettings;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BazaarPayContractStatusDto {
    @SerializedName("ACTIVE")
    Active,

    @SerializedName("EXPIRED")
    Expired,

    @SerializedName("INACTIVE")
    Inactive;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BazaarPayContractStatusDto> getEntries() {
        return $ENTRIES;
    }
}
