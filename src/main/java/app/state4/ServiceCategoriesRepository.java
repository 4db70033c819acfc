package app.state4;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import wv.k0_2;

public interface ServiceCategoriesRepository {
    /**
     * Returns a k0_2 instead of taking a Continuation, unlike the suspending repositories.
     */
    k0_2<AvailableServiceCategoriesData> getAvailableServices(final Coordinates coordinates);
}
