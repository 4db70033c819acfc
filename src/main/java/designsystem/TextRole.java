/*
 * Two text roles, Title and Description, exposed through getEntries as one list built once.
 */
package designsystem;

public enum TextRole {
    Title,
    Description;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TextRole> getEntries() {
        return $ENTRIES;
    }
}
