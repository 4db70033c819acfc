/*
 * Two action keys, ACTION and DISMISS, mapped by Gson to identical JSON strings; a string matching
 * neither deserializes to null.
 */
package taxi.tap30.passenger.domain.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionKey {
    @SerializedName("ACTION")
    ACTION,
    @SerializedName("DISMISS")
    DISMISS;

    public static EnumEntries<ActionKey> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
