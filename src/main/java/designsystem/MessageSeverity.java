/*
 * Four message severities, from Success to Error, exposed through getEntries as one list built
 * once at class load.
 */
package designsystem;

public enum MessageSeverity {
    Success,
    Info,
    Warning,
    Error;

    private static final u30.a_2 $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<MessageSeverity> getEntries() {
        return $ENTRIES;
    }
}
