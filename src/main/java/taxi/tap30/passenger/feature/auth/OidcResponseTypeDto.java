package taxi.tap30.passenger.feature.auth;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum OidcResponseTypeDto {
    /**
     * Single constant, serialized by Gson as the string CODE.
     */
    @SerializedName("CODE")
    CODE;

    public static a_2<OidcResponseTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
