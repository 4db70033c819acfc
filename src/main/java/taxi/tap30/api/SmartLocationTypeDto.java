/*
 * Wire form of the smart location kinds, with the same three names as SmartLocationType; the
 * @SerializedName strings let Gson map FAVORITE to FAVORITE and so on, and Gson reads an unlisted
 * string as null.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SmartLocationTypeDto {
    @SerializedName(value = "SUGGESTION") SUGGESTION,
    @SerializedName(value = "FAVORITE") FAVORITE,
    @SerializedName(value = "DESTINATION") DESTINATION;

    private static final EnumEntries<SmartLocationTypeDto> $ENTRIES;

    static {
        SmartLocationTypeDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<SmartLocationTypeDto> getEntries() {
        return $ENTRIES;
    }
}
