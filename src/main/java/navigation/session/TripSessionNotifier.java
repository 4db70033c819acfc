package navigation.session;

import android.app.Notification;

import trip.NotificationState;

/**
 * A contact interface for Trip Notification that
 * can tie into a Trip Session.
 */
public interface TripSessionNotifier {
    /**
     * Fires when trip session starts
     */
    void onTripSessionStarted();

    /**
     * Update the notification
     */
    void updateNotification(NotificationState state);

    /**
     * Fires when session stops
     */
    void onTripSessionStopped();

    /**
     * Get the notification
     */
    Notification getNotification();

    /**
     * Get the notification ID
     *
     * @return int
     */
    int getNotificationId();
}
