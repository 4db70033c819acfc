/*
 * Maps the single JSON category key "SOLLAFEN_CAB" to an enum constant; @Keep preserves the name
 * under shrinking, and getEntries returns a list built once from values().
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CategoryKeyDto {
    @SerializedName("SOLLAFEN_CAB") SOLLAFEN_CAB;

    private static final EnumEntries<CategoryKeyDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoryKeyDto> getEntries() {
        return $ENTRIES;
    }
}
