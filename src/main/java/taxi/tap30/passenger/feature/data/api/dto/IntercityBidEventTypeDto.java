/*
 * Intercity bid event types, ACTIVE or DELETED, which Gson maps to the same JSON strings; Keep
 * preserves the constants for that reflective lookup, and unknown strings become null.
 */
package taxi.tap30.passenger.feature.data.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum IntercityBidEventTypeDto {
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("DELETED")
    DELETED;

    public static EnumEntries<IntercityBidEventTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
