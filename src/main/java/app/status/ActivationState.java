/*
 * Two activation states; getEntries always returns the object built once from values() at class
 * load.
 */
package app.status;

public enum ActivationState {
    Activated,
    Deactivated;

    private static final u30.a_2<ActivationState> $ENTRIES = u30.b_2.enumEntries(values());

    public static u30.a_2<ActivationState> getEntries() {
        return $ENTRIES;
    }
}
