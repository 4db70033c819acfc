/*
 * PASSENGER and DRIVER roles that Gson maps to identical strings; these are the same two strings
 * as in CancellerRoleDto, which also has BACK-OFFICE.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoleDto {
    @SerializedName(value = "PASSENGER") PASSENGER,
    @SerializedName(value = "DRIVER") DRIVER;

    private static final EnumEntries<RoleDto> $ENTRIES;

    static {
        RoleDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<RoleDto> getEntries() {
        return $ENTRIES;
    }
}
