/*
 * Declares one argument-free method returning a y0_2 of AppServiceType.
 */
package app.service.type;

import a50.y0_2;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface ServiceTypeProvider {
    y0_2<AppServiceType> execute();
}
