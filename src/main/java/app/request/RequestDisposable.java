/*
 * Handle to a request that can be disposed and checked for disposal, and that exposes its Deferred
 * job.
 */
package app.request;

import kotlinx.coroutines.Deferred;

import app.request.j_2;

public interface RequestDisposable {
    void dispose();

    Deferred<j_2> getJob();

    boolean isDisposed();
}
