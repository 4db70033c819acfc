package taxi.tap30.passenger.feature.data.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum IntercityBidEventTypeDto {
    /**
     * Gson maps "ACTIVE" and "DELETED" exactly; other casing or strings deserialize to null.
     */
    @SerializedName("ACTIVE")
    ACTIVE,
    @SerializedName("DELETED")
    DELETED;

    public static a_2<IntercityBidEventTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
