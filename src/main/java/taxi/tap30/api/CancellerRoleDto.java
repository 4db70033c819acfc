/*
 * Who cancelled, as Gson reads and writes it: each constant is bound to the string in its
 * @SerializedName.
 */
package taxi.tap30.api;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CancellerRoleDto {
    @SerializedName(value = "PASSENGER") Passenger,
    @SerializedName(value = "DRIVER") Driver,
    /**
     * A Java identifier cannot contain a hyphen, so the annotation alone carries the wire form
     * BACK-OFFICE for BackOffice.
     */
    @SerializedName(value = "BACK-OFFICE") BackOffice;

    private static final EnumEntries<CancellerRoleDto> $ENTRIES;

    static {
        CancellerRoleDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<CancellerRoleDto> getEntries() {
        return $ENTRIES;
    }
}
