/*
 * Three priority levels declared in order from Low to High, with a cached entries list.
 */
package app.bottombar;

public enum PriorityLevel {
    Low,
    Normal,
    High;

    private static final kotlin.enums.EnumEntries<PriorityLevel> entries = kotlin.enums.EnumEntriesKt.enumEntries(PriorityLevel.values());

    public static kotlin.enums.EnumEntries<PriorityLevel> getEntries() {
        return entries;
    }
}
