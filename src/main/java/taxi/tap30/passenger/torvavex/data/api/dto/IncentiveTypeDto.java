package taxi.tap30.passenger.torvavex.data.api.dto;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

public enum IncentiveTypeDto {
    /**
     * Java names differ from the wire names; for example EvraLio is sent and read as
     * "RETURN_RIDE".
     */
    @SerializedName("CLASSIC")
    Classic,
    @SerializedName("RETURN_RIDE")
    EvraLio,
    @SerializedName("BACK_TO_BACK")
    BackToBack,
    @SerializedName("PRICE_LOCK")
    EvvoDex;

    public static a_2<IncentiveTypeDto> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
