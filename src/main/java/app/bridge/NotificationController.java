/*
 * Contract for starting the navigation notification, requesting its permission and reporting
 * whether it is active.
 */
package app.bridge;

public interface NotificationController {
    void startNavigationNotification();
    void requestPermission();
    boolean isNotificationActive();
    void updateCanStartNotification(boolean canStartNotification);
}
