/*
 * Extends LocationUpdateListener, so it receives both raw locations and location-matcher results.
 * It also exposes buffering keyed by a BufferFullListener: collectLocations starts collecting for
 * a listener, flushBufferFor and flushBuffers flush one or all buffers, and getLastLocation
 * returns a single location.
 */
package app.location3;

import android.location.Location;

import java.util.List;

import app.location.matcher.LocationMatcherResult;
import app.location.matcher.LocationUpdateListener;

public interface LocationTracker extends LocationUpdateListener {
    void collectLocations(BufferFullListener bufferFullListener);

    void flushBufferFor(BufferFullListener bufferFullListener);

    void flushBuffers();

    Location getLastLocation();

    @Override // app.location.matcher.LocationUpdateListener
    void onNewLocationMatcherResult(LocationMatcherResult result);

    @Override // app.location.matcher.LocationUpdateListener
    void onNewRawLocation(Location rawLocation);

    public interface BufferFullListener {
        /**
         * Matched and raw locations are delivered together as two separate lists.
         */
        void onBufferFull(List<? extends Location> matchedLocations, List<? extends Location> rawLocations);
    }
}
