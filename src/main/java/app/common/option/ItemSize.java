/*
 * Two item sizes, exposed through an entries list built once from values().
 */
package app.common.option;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemSize {
    Small,
    Medium;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ItemSize> getEntries() {
        return $ENTRIES;
    }
}
