/*
 * Three precision modes, with a Kotlin EnumEntries list built once from values() and returned by
 * getEntries().
 */
package view.size;

public enum PrecisionMode {
    EXACT,
    INEXACT,
    AUTOMATIC;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<PrecisionMode> getEntries() {
        return $ENTRIES;
    }
}
