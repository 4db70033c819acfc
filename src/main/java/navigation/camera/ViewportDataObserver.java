/*
 * Callback invoked on the UI thread with updated CoRiderDisplay viewport data.
 */
package navigation.camera;

import androidx.annotation.UiThread;

public interface ViewportDataObserver {
    @UiThread
    void viewportDataSourceUpdated(CoRiderDisplay coRiderDisplay);
}
