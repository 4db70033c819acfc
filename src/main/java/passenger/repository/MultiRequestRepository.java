/*
 * Contract for requesting several ride services in one batch. It creates a batch, fetches the
 * batch and its services, and exposes batch updates as a Flow. It also holds the active tokenized
 * request until that is cleared.
 */
package passenger.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper;

public interface MultiRequestRepository {
    /**
     * Clears local state only. Pair it with clearRideRequest to drop both the batch and the
     * request.
     */
    void clearActiveMultiRequestBatch();

    void clearRideRequest();

    Object createBatchRideRequest(MultiRequestBatchRequest multiRequestBatchRequest, Continuation<? super Unit> continuation);

    Object fetchMultiRequestBatch(String batchId, Continuation<? super MultiRequestBatch> continuation);

    Object fetchMultiRequestServices(String serviceKey, Continuation<? super MultiRequestServicesWrapper> continuation);

    /**
     * Returns the request held locally, as read back for requestRide.
     */
    TokenizedRequestRideRequestDto getActiveRideRequest();

    Flow<MultiRequestBatch> getMultiRequestBatchFlow();

    /**
     * Sends the tokenized request together with a Ride and resumes with the Ride that results.
     */
    Object requestRide(TokenizedRequestRideRequestDto tokenizedRequestRideRequestDto, Ride ride, Continuation<? super Ride> continuation);
}
