package app.state4;

import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData;
import taxi.tap30.passenger.domain.entity.Coordinates;

import io.reactivex.Single;

public interface ServiceCategoriesRepository {
    /**
     * Returns a Single instead of taking a Continuation, unlike the suspending repositories.
     */
    Single<AvailableServiceCategoriesData> getAvailableServices(final Coordinates coordinates);
}
