/*
 * Ties a request's Deferred job to a View. Disposal state is not held here; each call looks it up
 * through k_2.getRequestManager for that view.
 */
package app.request;

import android.view.View;

import image.request.k_2;

import kotlinx.coroutines.Deferred;

import app.request.j_2;

public final class ViewRequestDisposable implements RequestDisposable {
    /**
     * Volatile so that a job swapped in by setJob on one thread is seen by getJob on another.
     */
    public volatile Deferred<? extends j_2> job;
    public final View view;

    public ViewRequestDisposable(View view, Deferred<? extends j_2> job) {
        this.view = view;
        this.job = job;
    }

    @Override
    public Deferred<j_2> getJob() {
        // Unchecked cast allowed by erasure; the same Deferred object is returned.
        return (Deferred<j_2>) this.job;
    }

    public void setJob(Deferred<? extends j_2> job) {
        this.job = job;
    }

    @Override
    public void dispose() {
        // The early return keeps a repeated dispose from reaching the manager again.
        if (isDisposed()) {
            return;
        }
        k_2.getRequestManager(this.view).dispose();
    }

    @Override
    public boolean isDisposed() {
        return k_2.getRequestManager(this.view).isDisposed(this);
    }
}
