/*
 * Contract for ride state and ride server calls. Plain getters and setters hold local values such
 * as ride price, expected passenger share, passenger count, polling frequency, tutorial and
 * preview counters, app rating status, the last polling status and finding-driver timing. The
 * methods that return Object take a Continuation and are suspending calls keyed by ride id: price
 * previews, fetching, rating, cancellation, urgency, driver proximity, settings updates, receipts,
 * payer choice and waiting time.
 */
package app.state4;

import java.util.List;

import taxi.tap30.passenger.domain.entity.CancellationNotice;
import taxi.tap30.passenger.domain.entity.CancellationReason;
import taxi.tap30.passenger.domain.entity.DeliveryContact;
import taxi.tap30.passenger.domain.entity.DriverProximity;
import taxi.tap30.passenger.domain.entity.FindingCancellationInfo;
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview;
import taxi.tap30.passenger.domain.entity.Payer;
import taxi.tap30.passenger.domain.entity.Place;
import taxi.tap30.passenger.domain.entity.PollingRideDto;
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer;
import taxi.tap30.passenger.domain.entity.RatingQuestion;
import taxi.tap30.passenger.domain.entity.Receipt;
import taxi.tap30.passenger.domain.entity.Ride;
import taxi.tap30.passenger.domain.entity.RideCancellation;
import taxi.tap30.passenger.domain.entity.RidePollingStatus;
import taxi.tap30.passenger.domain.entity.nps.RatingReason;
import taxi.tap30.passenger.domain.entity.nps.SelectedReason;

import kotlin.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import wv.b0_2;
import wv.c_2;

public interface RideRepository {
    c_2 updatePriceInfoUpdateFrequency(int i);

    /**
     * Polling frequency setter; getRidePollingFrequency is its int-valued counterpart.
     */
    void updateRidePollingFrequency(int i);

    void setRidePrice(int i);

    int getRidePrice();

    void setExpectedPassengerShare(int i);

    int getExpectedPassengerShare();

    int getPassengerCount();

    void setPassengerCount(int i);

    int getRidePollingFrequency();

    /**
     * Counter pair: the getter reports the tutorial show count, and
     * increaseAnonymousCallTutorialCounter is the only method here that changes it.
     */
    int getAnonymousCallTutorialShowCount();

    void increaseAnonymousCallTutorialCounter();

    int getRidePreviewShowsCount();

    void increaseRidePreviewCounter();

    void clearRideRatingList();

    b0_2<RidePollingStatus> ridePollingStatus();

    void setAppRatingStatus(boolean z);

    boolean getAppRatingStatus();

    void setLastRidePollingStatus(RidePollingStatus ridePollingStatus);

    RidePollingStatus getLastRidePollingStatus();

    List<Integer> getRideRateList();

    /**
     * Takes no value, so the implementation supplies the start time itself;
     * getFindingDriverStartTime_6cV_Elc reads it back as a long.
     */
    void setFindingDriverStartTime();

    long getFindingDriverStartTime_6cV_Elc();

    /**
     * The duration is passed in as a long, unlike the start time, which is recorded without an
     * argument.
     */
    void setFindingDriverDuration(long duration);

    long getFindingDriverDuration();

    /**
     * Suspending price preview for in-ride changes: the new destination list, the do-not-call flag
     * and the passenger count for the given ride.
     */
    Object getInRideOptionsPricePreview_9PFNr1M(
        final String rideId,
        final List<Place> destinations,
        final boolean doNotCallThisTime,
        final int passengerCount,
        final Continuation<? super InRideOptionsPricePreview> continuation
    );

    Object getDriverProfilePicture_W0SeKiU(
        final String driverId,
        final Continuation<? super String> continuation
    );

    Object fetchRide_W0SeKiU(
        final String rideId,
        final Continuation<? super PollingRideDto> continuation
    );

    /**
     * Sends a ride rating with its score, positive and negative reasons, a free-text comment and
     * question answers, and completes with Unit.
     */
    Object rateRide_cM1LWj4(
        final String rideId,
        int rateScoreValue,
        final List<SelectedReason> positives,
        final List<SelectedReason> negatives,
        final String comment,
        final List<RateReasonQuestionAnswer> padAnswers,
        final Continuation<? super Unit> continuation
    );

    /**
     * Completes with a Triple of three lists: rating questions first, then two separate lists of
     * rating reasons.
     */
    Object getRatingQuestionsAndReasons_W0SeKiU(
        final String rideId,
        final Continuation<? super Triple<? extends List<RatingQuestion>, ? extends List<RatingReason>, ? extends List<RatingReason>>> continuation
    );

    Object getCancelFindingInfo_6C9fPd0(
        final String rideId,
        final String messageKey,
        final Continuation<? super FindingCancellationInfo> continuation
    );

    /**
     * Cancels a ride request by reason id and reason text and completes with Unit, while
     * cancelRide_A0FU0rA instead takes a CancellationReason and a doNotFindDriver flag and returns
     * a CancellationNotice.
     */
    Object cancelRideRequest_A0FU0rA(
        final String rideId,
        final String reasonId,
        final String reason,
        final Continuation<? super Unit> continuation
    );

    Object cancelRide_A0FU0rA(
        final String rideId,
        final CancellationReason cancellationReason,
        boolean doNotFindDriver,
        final Continuation<? super CancellationNotice> continuation
    );

    Object getCancellationReason_W0SeKiU(
        final String rideId,
        final Continuation<? super RideCancellation> continuation
    );

    Object makeUrgentRide_W0SeKiU(
        final String rideId,
        final Continuation<? super Unit> continuation
    );

    /**
     * Completes with a kotlin.Result, so a failure can come back as a value rather than only as a
     * thrown exception.
     */
    Object sendDriverProximity_QAwHal0(
        final String rideId,
        final DriverProximity proximity,
        final Continuation<? super Result<String>> continuation
    );

    /**
     * The passenger count is a boxed Integer and can be null, unlike the int in the price preview
     * call; completes with the updated Ride.
     */
    Object updateRideSettings_KmVOXaE(
        final String rideId,
        final List<Place> originEtoDestinations,
        boolean doNotCall,
        final Integer mumberOfPassengers,
        final List<DeliveryContact> deliveryContacts,
        final Continuation<? super Ride> continuation
    );

    Object getRideReceiptDetail_W0SeKiU(
        final String rideId,
        final Continuation<? super Receipt> continuation
    );

    Object updatePayerSelectionAPI_6C9fPd0(
        final String rideId,
        final Payer payer,
        final Continuation<? super Unit> continuation
    );

    Object sendRideReceipt_W0SeKiU(
        final String rideId,
        final Continuation<? super Unit> continuation
    );

    Object updateRideWaitingTime_6C9fPd0(
        final String rideId,
        final int waitingTime,
        final Continuation<? super Unit> continuation
    );

    /**
     * Synchronous, non-suspending check of whether the user canceled the given ride.
     */
    boolean isCanceledByUser_9lGXn8w(final String rideId);

    /**
     * Adds one rate value and, like updatePriceInfoUpdateFrequency, returns a c_2.
     */
    c_2 addRideRate(final int rate);
}
