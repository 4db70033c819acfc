/*
 * Supplies the current CoRiderDisplay viewport data and lets observers register and unregister for
 * updates.
 */
package navigation.camera;

public interface ViewportDataSource {
    void registerUpdateObserver(ViewportDataObserver viewportDataObserver);

    void unregisterUpdateObserver(ViewportDataObserver viewportDataObserver);

    CoRiderDisplay getViewportData();
}
