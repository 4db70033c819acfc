/*
 * Looks up the service categories available at given coordinates and returns them wrapped in
 * aw.k0_2.
 */
package passenger.repository;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

public interface AvailableServicesRepository {
    aw.k0_2<AvailableServiceCategoriesData> getAvailableServices(Coordinates coordinates);
}
