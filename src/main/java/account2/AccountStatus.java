/*
 * Three account states; getEntries returns the ENTRIES list, built once from values() when the
 * class initializes.
 */
package account2;

public enum AccountStatus {
    Active,
    Inactive,
    Locked;

    public static kotlin.enums.EnumEntries<AccountStatus> getEntries() {
        return ENTRIES;
    }

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
