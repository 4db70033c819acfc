package taxi.tap30.passenger.ui;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum Action {
    /**
     * Wire names are pinned by SerializedName, so renaming a constant leaves the JSON format
     * unchanged.
     */
    @SerializedName("TIP")
    TIP,
    @SerializedName("HIDE")
    HIDE;

    public static a_2<Action> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
