/*
 * Decides whether a failed route request is worth retrying by scanning its errors.
 */
package app.routing;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RouteRetryKt {
    /** Returns true if any of the given errors can be retried. */
    public static final boolean isRetryable(List<RouteError> list) {
        // A null list gives false.
        if (list != null) {
            List<RouteError> errors = list;
            // The list is always a Collection, so this only checks that it is non-empty; an empty
            // list skips the loop and gives false.
            if (!(errors instanceof Collection) || !errors.isEmpty()) {
                Iterator<RouteError> iterator = errors.iterator();
                while (iterator.hasNext()) {
                    RouteError error = iterator.next();
                    // Stops at the first retryable error: with a non-retryable error followed by a
                    // retryable one, the result is true after two checks.
                    if (error.isRetryable()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
