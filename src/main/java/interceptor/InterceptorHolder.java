/*
 * Holds one replaceable NotificationInterceptor. The field is null until setInterceptor runs, and
 * the getter returns the value set last.
 */
package interceptor;

import app.navigation.trip.NotificationInterceptor;

public final class InterceptorHolder {
    public NotificationInterceptor interceptor;

    public final NotificationInterceptor getInterceptor() {
        return interceptor;
    }

    public final void setInterceptor(NotificationInterceptor interceptor) {
        this.interceptor = interceptor;
    }
}
