/*
 * Looks up the service categories available at given coordinates and returns them wrapped in
 * io.reactivex.Single.
 */
package passenger.repository;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

public interface AvailableServicesRepository {
    io.reactivex.Single<AvailableServiceCategoriesData> getAvailableServices(Coordinates coordinates);
}
