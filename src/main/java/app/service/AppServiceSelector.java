/*
 * Single-method contract that receives the AppServiceType to select and returns nothing.
 */
package app.service;

import taxi.tap30.passenger.domain.entity.AppServiceType;

public interface AppServiceSelector {
    void execute(AppServiceType appServiceType);
}
