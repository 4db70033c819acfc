/*
 * Pending in-app notification as a StateFlow, and notificationConsumed marks the current one as
 * handled.
 */
package passenger.repository;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.model.InAppNotification;

public interface InAppNotificationStore {
    StateFlow<InAppNotification> getNotificationFlow();

    void notificationConsumed();
}
