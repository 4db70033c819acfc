/*
 * The only OIDC response mode, sent and read as the JSON string QUERY by Gson; any other string
 * deserializes to null.
 */
package taxi.tap30.passenger.feature.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OidcResponseModeDto {
    @SerializedName("QUERY")
    QUERY;

    public static EnumEntries<OidcResponseModeDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
