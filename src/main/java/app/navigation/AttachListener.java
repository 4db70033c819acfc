/*
 * Callbacks, annotated for the UI thread, receiving an n on attach and detach.
 */
package app.navigation;

import androidx.annotation.UiThread;

import com.mapbox.navigation.core.MapboxNavigation;

public interface AttachListener {
    @UiThread
    void onAttached(MapboxNavigation navigation);

    @UiThread
    void onDetached(MapboxNavigation navigation);
}
