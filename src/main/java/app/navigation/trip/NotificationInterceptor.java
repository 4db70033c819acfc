/*
 * Hook that takes a NotificationCompat.Builder and returns a builder, either the same one changed
 * or another one.
 */
package app.navigation.trip;

import androidx.core.app.NotificationCompat;

public interface NotificationInterceptor {
    NotificationCompat.Builder intercept(NotificationCompat.Builder builder);
}
