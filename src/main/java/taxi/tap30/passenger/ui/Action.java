/*
 * Two actions, TIP and HIDE, each bound by @SerializedName to a JSON string of the same spelling
 * that Gson converts to and from.
 */
package taxi.tap30.passenger.ui;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
    @SerializedName("TIP")
    TIP,
    @SerializedName("HIDE")
    HIDE;

    public static EnumEntries<Action> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
