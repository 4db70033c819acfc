/*
 * Disposable bound to a view. Both the disposed check and disposal go through the request manager
 * that ViewRequestManagers returns for that view. The job field holds the request's result.
 */
package coil.request;

import android.view.View;

import imageviews.ViewRequestManagers;

import kotlinx.coroutines.Deferred;

public final class ViewRequestDisposable implements RequestDisposable {
    /**
     * Volatile, so a job set through setJob on one thread is seen by getJob on another.
     */
    public volatile Deferred<? extends RequestResult> job;
    public final View view;

    public ViewRequestDisposable(View view, Deferred<? extends RequestResult> job) {
        this.view = view;
        this.job = job;
    }

    public void setJob(Deferred<? extends RequestResult> job) {
        this.job = job;
    }

    @Override
    public Deferred<RequestResult> getJob() {
        // Unchecked cast from the wildcard type to Deferred<RequestResult>.
        return (Deferred<RequestResult>) this.job;
    }

    @Override // coil.request.RequestDisposable
    public boolean isDisposed() {
        return ViewRequestManagers.getRequestManager(this.view).isDisposed(this);
    }

    @Override // coil.request.RequestDisposable
    public void dispose() {
        // Checking first means a repeated dispose call does not reach the manager again.
        if (!isDisposed()) {
            ViewRequestManagers.getRequestManager(this.view).dispose();
        }
    }
}
