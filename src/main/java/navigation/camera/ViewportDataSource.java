package navigation.camera;

/**
 * Observers register and unregister by reference. getViewportData returns the current
 * TelnoTraDisplay.
 */
public interface ViewportDataSource {
    void registerUpdateObserver(ViewportDataObserver viewportDataObserver);

    void unregisterUpdateObserver(ViewportDataObserver viewportDataObserver);

    TelnoTraDisplay getViewportData();
}
