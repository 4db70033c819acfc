/*
 * Maps JSON "CLASSIC" and "RETURN_RIDE" to Classic and ReturnRide; the SerializedName annotations
 * carry the wire spelling, and getEntries returns a list built once from values().
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestTypeDto {
    @SerializedName("CLASSIC") Classic,
    @SerializedName("RETURN_RIDE") ReturnRide;

    private static final EnumEntries<QuestTypeDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestTypeDto> getEntries() {
        return $ENTRIES;
    }
}
