/*
 * Defines a composition local for a NotificationController whose default value is null. Reading it
 * where no provider is set therefore yields null rather than throwing.
 */
package app.notifications;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.bridge.NotificationController;

public final class NotificationContainerLocal {
    /**
     * A static local does not track reads, so providing a new value recomposes all content under
     * that provider.
     */
    public static final ProvidableCompositionLocal<NotificationController> localNotificationContainer = CompositionLocalKt.staticCompositionLocalOf(() -> defaultNotificationContainer());

    public static final NotificationController defaultNotificationContainer() {
        return null;
    }

    public static final ProvidableCompositionLocal<NotificationController> getLocalNotificationContainer() {
        return localNotificationContainer;
    }
}
