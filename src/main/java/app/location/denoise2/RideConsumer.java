package app.location.denoise2;

import location3.Location2;

/**
 * Sink for a single Location2. It returns nothing, so the caller gets no result back from the
 * implementation.
 */
public interface RideConsumer {
    void execute(Location2 location2);
}
