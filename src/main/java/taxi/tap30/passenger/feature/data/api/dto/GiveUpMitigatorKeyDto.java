package taxi.tap30.passenger.feature.data.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Keep protects the type from shrinking; Gson still matches on the string AUTO_OPEN.
 */
@Keep
public enum GiveUpMitigatorKeyDto {
    @SerializedName("AUTO_OPEN")
    AUTO_OPEN;

    public static a_2<GiveUpMitigatorKeyDto> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
