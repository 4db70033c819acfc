package app.ride.state2;

import taxi.tap30.passenger.datastore.RidePreviewServicesConfig;

public interface RidePreviewConfigHolder {

    /**
     * Plain getter and setter pair; where the config is kept is up to the implementer.
     */
    RidePreviewServicesConfig getConfig();
    void setConfig(RidePreviewServicesConfig ridePreviewServicesConfig);
}
