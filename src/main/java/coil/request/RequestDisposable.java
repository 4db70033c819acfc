/*
 * Handle for an image request: gives access to its deferred result and allows disposing it and
 * checking whether it is disposed.
 */
package coil.request;

import kotlinx.coroutines.Deferred;

public interface RequestDisposable {
    void dispose();

    Deferred<RequestResult> getJob();

    boolean isDisposed();
}
