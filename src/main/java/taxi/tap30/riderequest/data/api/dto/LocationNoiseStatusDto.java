/*
 * Location precision as read from JSON, with Gson mapping PRECISE, NOISY and UNKNOWN to these
 * constants. Any other string becomes null, not Unknown.
 */
package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationNoiseStatusDto {
    @SerializedName("PRECISE")
    Precise,
    @SerializedName("NOISY")
    Noisy,
    @SerializedName("UNKNOWN")
    Unknown;

    private static final EnumEntries<LocationNoiseStatusDto> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LocationNoiseStatusDto> getEntries() {
        return entries;
    }
}
