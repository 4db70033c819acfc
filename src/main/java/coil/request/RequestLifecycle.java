/*
 * Request lifecycle contract that is also a DefaultLifecycleObserver, so it can be registered on
 * an androidx Lifecycle. Its operations are main-thread only.
 */
package coil.request;

import androidx.annotation.MainThread;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycle extends DefaultLifecycleObserver {
    @MainThread
    void complete();

    @MainThread
    void assertActive();

    @MainThread
    void start();

    @MainThread
    void dispose();
}
