/*
 * The only OIDC response type, written and read as the JSON string CODE by Gson; other strings
 * deserialize to null.
 */
package taxi.tap30.passenger.feature.auth;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OidcResponseTypeDto {
    @SerializedName("CODE")
    CODE;

    public static EnumEntries<OidcResponseTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
