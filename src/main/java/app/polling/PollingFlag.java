/*
 * Stores the Pollable flag in one field, which stays false until setIsPolling is first called.
 */
package app.polling;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PollingFlag implements Pollable {
    public static final int $stable = 8;

    /**
     * The field is public, so callers can change it without setIsPolling.
     */
    public boolean polling;

    @Override
    public boolean isPolling() {
        return polling;
    }

    @Override
    public void setIsPolling(boolean polling) {
        this.polling = polling;
    }
}
