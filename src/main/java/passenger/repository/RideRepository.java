/*
 * Contract for everything tied to one ride. It covers cancelling, polling, receipts, rating,
 * urgent and in-ride option changes, and the payer. It also holds per-ride local state:
 * finding-driver timing, polling status and frequency, price, passenger count and counters.
 * Methods that take a Continuation and return Object are suspending calls that resume with the
 * named type. Plain getters and setters read and write locally held values without a network round
 * trip.
 */
package passenger.repository;

import java.util.List;

import kotlin.Result;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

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

public interface RideRepository {
    /**
     * The confirmed flag separates a first cancel attempt from a repeat after the user accepts the
     * returned CancellationNotice.
     */
    Object cancelRide_A0FU0rA(String rideId, CancellationReason cancellationReason, boolean confirmed, Continuation<? super CancellationNotice> continuation);

    Object cancelRideRequest_A0FU0rA(String rideId, String reasonId, String description, Continuation<? super Unit> continuation);

    Object fetchRide_W0SeKiU(String rideId, Continuation<? super PollingRideDto> continuation);

    /**
     * serviceKey is passed with rideId, so the cancel info can differ per service type.
     */
    Object getCancelFindingInfo_6C9fPd0(String rideId, String serviceKey, Continuation<? super FindingCancellationInfo> continuation);

    Object getCancellationReason_W0SeKiU(String rideId, Continuation<? super RideCancellation> continuation);

    Object getDriverProfilePicture_W0SeKiU(String rideId, Continuation<? super String> continuation);

    /**
     * Pairs with setFindingDriverDuration, the length of the driver search.
     */
    long getFindingDriverDuration();

    /**
     * Pairs with setFindingDriverStartTime. That setter takes no argument, so the implementation
     * chooses the start moment itself.
     */
    long getFindingDriverStartTime_6cV_Elc();

    /**
     * Prices a change to destinations, return trip or waiting time before it is applied through
     * updateRideSettings.
     */
    Object getInRideOptionsPricePreview_9PFNr1M(String rideId, List<Place> destinations, boolean hasReturn, int waitingTime, Continuation<? super InRideOptionsPricePreview> continuation);

    /**
     * Resumes with three lists in order: rating questions, then two separate sets of rating
     * reasons.
     */
    Object getRatingQuestionsAndReasons_W0SeKiU(String rideId, Continuation<? super Triple<? extends List<RatingQuestion>, ? extends List<RatingReason>, ? extends List<RatingReason>>> continuation);

    Object getRideReceiptDetail_W0SeKiU(String rideId, Continuation<? super Receipt> continuation);

    boolean isCanceledByUser_9lGXn8w(String rideId);

    Object makeUrgentRide_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

    /**
     * rate is a plain int. Chosen reasons, other reasons, free text and question answers are sent
     * together in one call.
     */
    Object rateRide_cM1LWj4(String rideId, int rate, List<SelectedReason> selectedReasons, List<SelectedReason> otherSelectedReasons, String comment, List<RateReasonQuestionAnswer> answers, Continuation<? super Unit> continuation);

    /**
     * Wraps the outcome in Result<String>, so a failure can come back as a value, not only as a
     * thrown exception.
     */
    Object sendDriverProximity_QAwHal0(String rideId, DriverProximity driverProximity, Continuation<? super Result<String>> continuation);

    Object sendRideReceipt_W0SeKiU(String rideId, Continuation<? super Unit> continuation);

    void setAppRatingStatus(boolean status);

    void setFindingDriverDuration(long duration);

    void setFindingDriverStartTime();

    void setLastRidePollingStatus(RidePollingStatus ridePollingStatus);

    void setPassengerCount(int count);

    void setRidePrice(int price);

    Object updatePayerSelectionAPI_6C9fPd0(String rideId, Payer payer, Continuation<? super Unit> continuation);

    void updateRidePollingFrequency(int frequency);

    /**
     * waitingTime is a nullable Integer here, unlike the int in the preview and update calls, so
     * null can be passed. The call resumes with the updated Ride.
     */
    Object updateRideSettings_KmVOXaE(String rideId, List<Place> destinations, boolean hasReturn, Integer waitingTime, List<DeliveryContact> deliveryContacts, Continuation<? super Ride> continuation);

    Object updateRideWaitingTime_6C9fPd0(String rideId, int waitingTime, Continuation<? super Unit> continuation);

    /**
     * Together with addRideRate and getRideRateList, this keeps a local list of ride ratings that
     * can be emptied.
     */
    void clearRideRatingList();

    io.reactivex.Completable addRideRate(int rate);

    int getAnonymousCallTutorialShowCount();

    boolean getAppRatingStatus();

    int getExpectedPassengerShare();

    /**
     * Reads back the value stored by setLastRidePollingStatus.
     */
    RidePollingStatus getLastRidePollingStatus();

    int getPassengerCount();

    /**
     * Reads back the value stored by updateRidePollingFrequency.
     */
    int getRidePollingFrequency();

    int getRidePreviewShowsCount();

    int getRidePrice();

    List<Integer> getRideRateList();

    /**
     * Counter pairs: the increase methods bump counts read by getAnonymousCallTutorialShowCount
     * and getRidePreviewShowsCount.
     */
    void increaseAnonymousCallTutorialCounter();

    void increaseRidePreviewCounter();

    io.reactivex.Observable<RidePollingStatus> ridePollingStatus();

    void setExpectedPassengerShare(int share);

    io.reactivex.Completable updatePriceInfoUpdateFrequency(int frequency);
}
