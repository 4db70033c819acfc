/*
 * Names two color roles, Brand and Accent, and caches them in an entries list.
 */
package app.wallet;

public enum ColorRole {
    Brand,
    Accent;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ColorRole> getEntries() {
        return entries;
    }
}
