/*
 * Exposes the in-app notification as a StateFlow; notificationConsumed marks it as handled.
 */
package app.state4;

import taxi.tap30.passenger.domain.model.InAppNotification;

import kotlinx.coroutines.flow.StateFlow;

public interface InAppNotificationStore {
    StateFlow<InAppNotification> getNotificationFlow();
    void notificationConsumed();
}
