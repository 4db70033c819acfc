/*
 * Two scaling modes, FILL and FIT, with a cached Kotlin EnumEntries list returned by getEntries().
 */
package view.size;

public enum ContentScale2 {
    FILL,
    FIT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ContentScale2> getEntries() {
        return $ENTRIES;
    }
}
