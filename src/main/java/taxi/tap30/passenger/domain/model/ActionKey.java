package taxi.tap30.passenger.domain.model;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum ActionKey {
    /**
     * Gson maps the JSON strings "ACTION" and "DISMISS" here; unmatched strings become null.
     */
    @SerializedName("ACTION")
    ACTION,
    @SerializedName("DISMISS")
    DISMISS;

    public static a_2<ActionKey> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
