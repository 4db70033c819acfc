/*
 * Contract for checking current connectivity and stopping observation, plus a change callback that
 * runs on the main thread.
 */
package app.network4;

import androidx.annotation.MainThread;

public interface ConnectivityObserver {
    public boolean isOnline();

    public void shutdown();

    public interface ConnectivityListener {
        @MainThread
        public void onConnectivityChange(boolean isOnline);
    }
}
