/*
 * Two warning levels, yellow and red. JSON carries the upper-snake names given by @SerializedName,
 * and Gson maps them to the camel-case constants.
 */
package taxi.tap30.passenger.ui.inridetopbanner.data;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DelayIconType {

    @SerializedName("YELLOW_WARNING")
    YellowWarning,
    @SerializedName("RED_WARNING")
    RedWarning;

    public static EnumEntries<DelayIconType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
