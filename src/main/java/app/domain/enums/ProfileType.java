/*
 * Enumerates the two profile kinds, car and bike, and exposes them through a list built once from
 * values().
 */
package app.domain.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileType {
    PROFILE_ENUM_CAR,
    PROFILE_ENUM_BIKE;

    /**
     * Its order follows the declaration order of the constants above.
     */
    private static final EnumEntries<ProfileType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileType> getEntries() {
        return entries;
    }
}
