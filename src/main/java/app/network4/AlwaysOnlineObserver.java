/*
 * Fallback connectivity observer that reports online on every check and whose shutdown does
 * nothing.
 */
package app.network4;

public final class AlwaysOnlineObserver implements ConnectivityObserver {
    @Override // app.network4.ConnectivityObserver
    public boolean isOnline() {
        return true;
    }

    @Override // app.network4.ConnectivityObserver
    public void shutdown() {
    }
}
