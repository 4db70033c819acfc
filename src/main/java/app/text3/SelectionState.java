/*
 * Four selection states. entries wraps values() once at class load, so getEntries returns one
 * shared list instead of copying the array.
 */
package app.text3;

public enum SelectionState {
    Unselected,
    Intermediate,
    Selected,
    Preselected;

    private static final kotlin.enums.EnumEntries<SelectionState> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SelectionState> getEntries() {
        return entries;
    }
}
