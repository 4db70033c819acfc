package taxi.tap30.wallet.api.dto;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Declaration order sets ordinal() and values(); Gson matches by SerializedName strings, so
 * reordering leaves JSON unchanged.
 */
public enum MethodStatusDto {
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("WARNING")
    WARNING,
    @SerializedName("SUCCESS")
    SUCCESS,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("UNAVAILABLE")
    UNAVAILABLE;

    private static final a_2<MethodStatusDto> entries = b_2.enumEntries(values());

    public static a_2<MethodStatusDto> getEntries() {
        return entries;
    }
}
