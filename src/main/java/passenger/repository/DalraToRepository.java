/*
 * Contract for ride suggestions at a location: fetch one, then read it as a snapshot or StateFlow,
 * with the last fetch location and time.
 */
package passenger.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import taxi.tap30.passenger.domain.entity.Coordinates;
import taxi.tap30.passenger.domain.entity.riderequest.DalraTo;

public interface DalraToRepository {
    void cleanUp();

    Object fetchDalraTo(Coordinates coordinates, Float accuracy, Continuation<? super DalraTo> continuation);

    Coordinates getLastFetchedLocation();

    /**
     * Boxed Long, so it can be null, for example before any fetch.
     */
    Long getLastFetchedTime();

    DalraTo getDalraTo();

    StateFlow<DalraTo> getDalraToFlow();
}
