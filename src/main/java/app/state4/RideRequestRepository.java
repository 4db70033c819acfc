/*
 * Ride request access: a suspending request call that takes a tokenized request plus a ride and
 * returns a Ride, an active request that can be read or cleared, and multi-request batches that
 * can be created, fetched by request id, observed as a Flow or cleared.
 */
package app.state4;

import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest;
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface RideRequestRepository {
    Object requestRide(final TokenizedRequestRideRequestDto request,
                       final Ride ride,
                       final Continuation<? super Ride> continuation);

    void clearRideRequest();

    TokenizedRequestRideRequestDto getActiveRideRequest();

    void clearActiveMultiRequestBatch();

    Object fetchMultiRequestServices(final String requestId,
                                     final Continuation<? super MultiRequestServicesWrapper> continuation);


    /**
     * Completes with Unit only, so the batch itself has to come from fetchMultiRequestBatch or the
     * batch Flow.
     */
    Object createBatchRideRequest(final MultiRequestBatchRequest request,
                                  final Continuation<? super Unit> continuation);


    Flow<MultiRequestBatch> getMultiRequestBatchFlow();


    Object fetchMultiRequestBatch(final String requestId,
                                  final Continuation<? super MultiRequestBatch> continuation);

}
