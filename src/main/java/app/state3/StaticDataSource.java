package app.state3;

import taxi.tap30.passenger.domain.entity.StaticData;

import w40.y0_2;

public interface StaticDataSource {
    /**
     * Static data is exposed only through this single no-argument call.
     */
    y0_2<StaticData> execute();
}
