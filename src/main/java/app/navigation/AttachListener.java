/*
 * Callbacks, annotated for the UI thread, receiving an n on attach and detach.
 */
package app.navigation;

import androidx.annotation.UiThread;

import lj.n;

public interface AttachListener {
    @UiThread
    void onAttached(n navigation);

    @UiThread
    void onDetached(n navigation);
}
