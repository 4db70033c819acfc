/*
 * Wallet method status with five JSON values, from FAILED to UNAVAILABLE. Gson matches these names
 * exactly and yields null for any other string.
 */
package taxi.tap30.wallet.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MethodStatusDto {
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("WARNING")
    WARNING,
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("UNAVAILABLE")
    UNAVAILABLE;

    private static final EnumEntries<MethodStatusDto> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MethodStatusDto> getEntries() {
        return entries;
    }
}
