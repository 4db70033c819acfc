/*
 * A DefaultLifecycleObserver that also takes main-thread calls to start, complete, dispose and
 * assert that it is active.
 */
package app.request;

import androidx.annotation.MainThread;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycleObserver extends DefaultLifecycleObserver {
    @MainThread
    void assertActive();

    @MainThread
    void complete();

    @MainThread
    void dispose();

    @MainThread
    void start();
}
