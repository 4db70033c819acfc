/*
 * Five ride variants; getEntries returns a single EnumEntries list built once from values(), in
 * declaration order.
 */
package app.auth2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RideType {
    Normal,
    ProRemoteDefault,
    ProRemoteCustom,
    ProLocalDefault,
    ProLocalCustom;

    private static final EnumEntries<RideType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RideType> getEntries() {
        return $ENTRIES;
    }
}
