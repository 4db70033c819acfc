package taxi.tap30.passenger.feature.block;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum PaymentSource {
    /**
     * APP is the only value Gson produces from JSON; other strings become null.
     */
    @SerializedName("APP")
    APP;

    public static a_2<PaymentSource> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
