/*
 * Two activation states; getEntries always returns the object built once from values() at class
 * load.
 */
package app.status;

public enum ActivationState {
    Activated,
    Deactivated;

    private static final kotlin.enums.EnumEntries<ActivationState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ActivationState> getEntries() {
        return $ENTRIES;
    }
}
