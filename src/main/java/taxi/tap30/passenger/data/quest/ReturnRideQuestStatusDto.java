/*
 * Maps "DEPARTURE", "RETURN" and "NONE" to three constants named in mixed case, with the
 * annotations fixing the JSON spelling; getEntries returns one shared list of the three, built
 * from values().
 */
package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ReturnRideQuestStatusDto {
    @SerializedName("DEPARTURE") Departure,
    @SerializedName("RETURN") Return,
    @SerializedName("NONE") None;

    private static final EnumEntries<ReturnRideQuestStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReturnRideQuestStatusDto> getEntries() {
        return $ENTRIES;
    }
}
