/*
 * Device kinds that Gson maps to IOS, ANDROID and SIMULATOR; the annotations fix those strings, so
 * renaming a constant leaves the JSON unchanged, but reordering changes ordinal() and the
 * getEntries order.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceTypeDto {
    @SerializedName(value = "IOS") IOS,
    @SerializedName(value = "ANDROID") ANDROID,
    @SerializedName(value = "SIMULATOR") SIMULATOR;

    private static final EnumEntries<DeviceTypeDto> $ENTRIES;

    static {
        DeviceTypeDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<DeviceTypeDto> getEntries() {
        return $ENTRIES;
    }
}
