package app.state4;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface DalraToRepository {
    Object fetchDalraTo(
        final Coordinates coordinates,
        final Float bearing,
        final Continuation<? super DalraTo> continuation
    );

    StateFlow<DalraTo> getDalraToFlow();

    DalraTo getDalraTo();

    Coordinates getLastFetchedLocation();

    /**
     * The time is a boxed Long, so it may be null; check it before comparing ages.
     */
    Long getLastFetchedTime();

    void cleanUp();
}
