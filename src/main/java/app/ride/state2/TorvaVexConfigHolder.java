package app.ride.state2;

import taxi.tap30.passenger.datastore.TorvaVexServicesConfig;

public interface TorvaVexConfigHolder {

    /**
     * Plain getter and setter pair; where the config is kept is up to the implementer.
     */
    TorvaVexServicesConfig getConfig();
    void setConfig(TorvaVexServicesConfig torvaVexServicesConfig);
}
