/*
 * Callback that receives a Koin Scope through onScopeClose.
 */
package scope;

public interface ScopeCloseListener {
    public void onScopeClose(org.koin.core.scope.Scope scope);
}
