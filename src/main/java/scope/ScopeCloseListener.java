package scope;

public interface ScopeCloseListener {
    /**
     * Receives the scope being closed.
     */
    public void onScopeClose(KoinScope scope);
}
