package app.garnorel;

import app.coroutines.flow.Flow;
import app.kotlin.Unit;

public interface RidePreviewController {
    /**
     * Pushes the time left to the ticker; this interface fixes no unit.
     */
    void updateTicker(long leftTime);

    Flow<Unit> ridePreviewRefresh();
}
