/*
 * Enum with the single constant Compact; its entries list is built once from values() and returned
 * as is.
 */
package components.heading;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutMode {
    Compact(),;

    private static final EnumEntries<LayoutMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LayoutMode> getEntries() {
        return entries;
    }
}
