/*
 * Lists three operation outcomes, including None; getEntries always returns the one object built
 * from values().
 */
package app.status;

public enum OperationResult {
    Successful,
    Error,
    None;

    private static final u30.a_2<OperationResult> $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<OperationResult> getEntries() {
        return $ENTRIES;
    }
}
