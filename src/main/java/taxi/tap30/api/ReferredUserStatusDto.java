package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Any referral status string not listed here is read by Gson as null.
 */
public enum ReferredUserStatusDto {
    @SerializedName(value = "EXPIRED") EXPIRED,
    @SerializedName(value = "FINISHED") FINISHED,
    @SerializedName(value = "TODO") TODO;

    private static final EnumEntries<ReferredUserStatusDto> $ENTRIES;

    static {
        ReferredUserStatusDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<ReferredUserStatusDto> getEntries() {
        return $ENTRIES;
    }
}
