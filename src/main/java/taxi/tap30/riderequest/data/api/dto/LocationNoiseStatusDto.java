package taxi.tap30.riderequest.data.api.dto;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Gson matches the uppercase SerializedName strings, so constants can be renamed without changing
 * JSON.
 */
public enum LocationNoiseStatusDto {
    @SerializedName("PRECISE")
    Precise,
    @SerializedName("NOISY")
    Noisy,
    @SerializedName("UNKNOWN")
    Unknown;

    private static final a_2<LocationNoiseStatusDto> entries = b_2.enumEntries(values());

    public static a_2<LocationNoiseStatusDto> getEntries() {
        return entries;
    }
}
