/*
 * Kinds of action, each bound by @SerializedName to an identical JSON string for Gson. As an enum
 * it is also Java-serialized by constant name, so renaming a constant changes both forms.
 */
package taxi.tap30.passenger.ui.fab.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Type implements Serializable {
    @SerializedName("SEND_CHAT_MESSAGE")
    SEND_CHAT_MESSAGE,
    @SerializedName("OPEN_LINK")
    OPEN_LINK,
    @SerializedName("ADD_DESTINATION_TO_FAV")
    ADD_DESTINATION_TO_FAV;

    public static EnumEntries<Type> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
