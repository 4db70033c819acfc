/*
 * Two text roles, Title and Description, exposed through getEntries as one list built once.
 */
package designsystem;

public enum TextRole {
    Title,
    Description;

    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<TextRole> getEntries() {
        return $ENTRIES;
    }
}
