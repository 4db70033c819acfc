package taxi.tap30.passenger.feature.auth;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum OidcResponseModeDto {
    /**
     * Only constant; Gson reads any JSON string other than QUERY as null.
     */
    @SerializedName("QUERY")
    QUERY;

    public static a_2<OidcResponseModeDto> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
