/*
 * Contract for a trip notification: it exposes the notification and its id, takes trip session
 * start and stop calls, and takes updates from a RouteWaypoint.
 */
package app.navigation.trip;

import android.app.Notification;

import app.routeprogress.RouteWaypoint;

public interface TripNotificationController {
    Notification getNotification();
    int getNotificationId();
    void onTripSessionStarted();
    void onTripSessionStopped();
    void updateNotification(RouteWaypoint navigationProgress);
}
