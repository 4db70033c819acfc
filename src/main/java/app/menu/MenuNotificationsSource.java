/*
 * Suspend-style fetch of MenuNotifications that returns Object under the Kotlin Continuation
 * convention.
 */
package app.menu;

import kotlin.coroutines.Continuation;

import taxi.tap30.passenger.datastore.menu.MenuNotifications;

public interface MenuNotificationsSource {
    Object getNotifications(Continuation<? super MenuNotifications> continuation);
}
