/*
 * Two check point goals whose Gson wire strings equal their names; because the annotations fix
 * those strings, renaming a constant leaves the JSON unchanged.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckPointGoalDto {
    @SerializedName(value = "PICKUP") PICKUP,
    @SerializedName(value = "DROP") DROP;

    private static final EnumEntries<CheckPointGoalDto> $ENTRIES;

    static {
        CheckPointGoalDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<CheckPointGoalDto> getEntries() {
        return $ENTRIES;
    }
}
