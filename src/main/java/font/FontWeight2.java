/*
 * Three font weights. getEntries returns one EnumEntries list, built once from values() and then
 * shared.
 */
package font;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FontWeight2 {
    Bold,
    Regular,
    Thin;
    
    private static final EnumEntries<FontWeight2> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FontWeight2> getEntries() {
        return $ENTRIES;
    }
}
