/*
 * Declares a recorder that stores GpsLocation values under LocationSnapshotKey keys, can clear
 * them, and hands them back as one LocationSnapshot.
 */
package app.location.repository;

import locationmodel.GpsLocation;
import locationmodel.LocationSnapshot;

public interface LocationRecorder {
    void record(LocationSnapshot.LocationSnapshotKey key, GpsLocation location);

    void clear();

    LocationSnapshot getSnapshot();
}
