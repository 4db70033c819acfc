/*
 * Maps the quest states "DONE" and "ACTIVE" to constants through Gson's SerializedName; getEntries
 * returns one list of both, built once from values().
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestStatusDto {
    @SerializedName("DONE") DONE,
    @SerializedName("ACTIVE") ACTIVE;

    private static final EnumEntries<QuestStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestStatusDto> getEntries() {
        return $ENTRIES;
    }
}
