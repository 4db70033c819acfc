/*
 * The only payment source, APP, which Gson serializes as the string APP; any other JSON string
 * deserializes to null.
 */
package taxi.tap30.passenger.feature.block;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentSource {
    @SerializedName("APP")
    APP;

    public static EnumEntries<PaymentSource> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
