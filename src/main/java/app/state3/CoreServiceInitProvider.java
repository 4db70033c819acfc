package app.state3;

import java.util.Map;

import taxi.tap30.passenger.domain.entity.AppServiceType;
import taxi.tap30.passenger.domain.entity.CoreServiceInit;

import w40.y0_2;

public interface CoreServiceInitProvider {
    /**
     * Each app service type maps to its own core init entry.
     */
    y0_2<Map<AppServiceType, CoreServiceInit>> execute();
}
