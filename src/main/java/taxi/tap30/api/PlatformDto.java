/*
 * Platform enum with ANDROID and IOS, the same wire strings as two of DeviceTypeDto's constants
 * but without SIMULATOR.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlatformDto {
    @SerializedName(value = "ANDROID") ANDROID,
    @SerializedName(value = "IOS") IOS;

    private static final EnumEntries<PlatformDto> $ENTRIES;

    static {
        PlatformDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<PlatformDto> getEntries() {
        return $ENTRIES;
    }
}
