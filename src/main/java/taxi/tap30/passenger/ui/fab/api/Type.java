package taxi.tap30.passenger.ui.fab.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * This simple name clashes with java.lang.reflect.Type, so files using both must qualify one.
 */
public enum Type implements Serializable {
    @SerializedName("SEND_CHAT_MESSAGE")
    SEND_CHAT_MESSAGE,
    @SerializedName("OPEN_LINK")
    OPEN_LINK,
    @SerializedName("ADD_DESTINATION_TO_FAV")
    ADD_DESTINATION_TO_FAV;

    public static a_2<Type> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
