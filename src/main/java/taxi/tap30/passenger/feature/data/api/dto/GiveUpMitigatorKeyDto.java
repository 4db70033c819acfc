/*
 * The only key, AUTO_OPEN, for a give-up mitigator read from JSON by Gson; Keep preserves the
 * constant so reflective mapping still finds it after shrinking.
 */
package taxi.tap30.passenger.feature.data.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum GiveUpMitigatorKeyDto {
    @SerializedName("AUTO_OPEN")
    AUTO_OPEN;

    public static EnumEntries<GiveUpMitigatorKeyDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
