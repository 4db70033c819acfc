/*
 * Maps the prize statuses UNAVAILABLE, CREATED and PAID between JSON strings and constants through
 * Gson's SerializedName; getEntries returns an entries list built once at class load from
 * values().
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestPrizeStatusDto {
    @SerializedName("UNAVAILABLE") UNAVAILABLE,
    @SerializedName("CREATED") CREATED,
    @SerializedName("PAID") PAID;

    private static final EnumEntries<QuestPrizeStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestPrizeStatusDto> getEntries() {
        return $ENTRIES;
    }
}
