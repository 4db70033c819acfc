/*
 * Lets callers customize the navigation session notification: it receives the notification builder
 * and returns either that same builder or a modified one.
 */
package navigation.session;

import androidx.core.app.NotificationCompat;

public interface NotificationInterceptor {
    /**
     * Intercepts the notification builder.
     *
     * Useful for customizing the notification behavior.
     *
     * @param builder Notification builder same for navigation session notification.
     *
     * @return the same builder or modified builder.
     */
    NotificationCompat.Builder intercept(NotificationCompat.Builder builder);
}
