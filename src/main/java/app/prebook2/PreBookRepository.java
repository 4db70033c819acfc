/*
 * Contract for pre-booked rides. Cancelling, fetching requests and requesting a ride are suspend
 * methods: each takes a Continuation and returns Object. The selected date is readable as a
 * StateFlow and is set with a plain synchronous call. The badge count and onboarding-seen calls
 * are also synchronous.
 */
package app.prebook2;

import app.ride.ui.PrebookSelectedDate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.ride.action.PrebookRequest;

import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto;

import kotlinx.coroutines.flow.StateFlow;

public interface PreBookRepository {
    Object cancelPrebookRequest(String requestId, String reason, Continuation<? super Unit> continuation);

    Object getPrebookRequests(Continuation<? super PrebookRequest> continuation);

    StateFlow<PrebookSelectedDate> getPrebookSelectedDateFlow();

    int getRemainingPrebookBadgeCount();

    Object requestPreBookRide_F_0hFJc(PreBookRideRequestDto preBookRideRequestDto, String requestId, Continuation<? super Unit> continuation);

    void seenPrebookOnboardingBadgeUseCase();

    void setPrebookSelectedDate(PrebookSelectedDate prebookSelectedDate);
}
