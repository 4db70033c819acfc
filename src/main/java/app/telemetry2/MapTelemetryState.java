/*
 * Reports whether Mapbox event collection is enabled by reading the global collection state from
 * TelemetryUtils.
 */
package app.telemetry2;

import com.mapbox.common.TelemetryUtils;
import com.mapbox.maps.module.MapTelemetry;

public final class MapTelemetryState {
    public static boolean isEventsCollectionEnabled(MapTelemetry telemetry) {
        return TelemetryUtils.getEventsCollectionState();
    }
}
