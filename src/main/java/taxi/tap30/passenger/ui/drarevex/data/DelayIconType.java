package taxi.tap30.passenger.ui.drarevex.data;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum DelayIconType {

    /**
     * Pascal-case constants map to upper-case wire names, e.g. RedWarning to "RED_WARNING".
     */
    @SerializedName("YELLOW_WARNING")
    YellowWarning,
    @SerializedName("RED_WARNING")
    RedWarning;

    public static a_2<DelayIconType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
