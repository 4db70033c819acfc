package taxi.sollafen.passenger.feature.directdebit;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops shrinking from renaming constants, whose fields Gson inspects reflectively for
 * SerializedName.
 */
@Keep
public enum UpdateContractStatus {
    @SerializedName("ACTIVE")
    Active,
    @SerializedName("INACTIVE")
    Inactive;

    private static final a_2<UpdateContractStatus> entries = b_2.enumEntries(values());

    public static a_2<UpdateContractStatus> getEntries() {
        return entries;
    }
}
