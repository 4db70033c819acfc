/*
 * Records locations tagged by source into a LocationHistory snapshot that can be cleared.
 */
package app.location8;

import location3.LocationHistory;
import location3.Location;

public interface LocationSnapshotRecorder {
    void clear();

    LocationHistory getSnapshot();

    void record(LocationHistory.LocationSource source, Location location);
}
