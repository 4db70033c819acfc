package app.location.denoise2;

import location3.Location;

/**
 * Sink for a single Location. It returns nothing, so the caller gets no result back from the
 * implementation.
 */
public interface RideConsumer {
    void execute(Location location2);
}
