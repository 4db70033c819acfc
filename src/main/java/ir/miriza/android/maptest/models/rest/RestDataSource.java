/*
 * Implements RemoteDataSource over HTTP by turning each repository call into a call on a
 * Retrofit-generated API proxy. The proxy is built once in the injected constructor and held in
 * apiService. Every method forwards its arguments unchanged and returns what the proxy returns, so
 * URLs, headers, body encoding and response parsing come from the API interface's annotations and
 * the Retrofit configuration. Two methods return a Retrofit Call for synchronous use; the rest
 * return the proxy's c_2 result type.
 */
package ir.miriza.android.maptest.models.rest;

import ir.miriza.android.maptest.models.source.RemoteDataSource;
import ir.miriza.android.maptest.models.config.MapConfig;
import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.LoginParam;
import ir.miriza.android.maptest.models.entities.TripStatus;
import ir.miriza.android.maptest.models.http.ActivateVoucherResponse;
import ir.miriza.android.maptest.models.http.AddCreditParam;
import ir.miriza.android.maptest.models.http.AddFavParam;
import ir.miriza.android.maptest.models.http.AnonymousCallStatusResult;
import ir.miriza.android.maptest.models.http.ChangePaymentMethodParam;
import ir.miriza.android.maptest.models.http.ConfirmCodeParam;
import ir.miriza.android.maptest.models.http.ConfirmCodeResult;
import ir.miriza.android.maptest.models.http.CreditAddResult;
import ir.miriza.android.maptest.models.http.CreditHistoryResult;
import ir.miriza.android.maptest.models.http.CreditQueryResult;
import ir.miriza.android.maptest.models.http.DestinationInfoParam;
import ir.miriza.android.maptest.models.http.DestinationInfoResult;
import ir.miriza.android.maptest.models.http.FavPlacesResult;
import ir.miriza.android.maptest.models.http.GcmRegistrationParam;
import ir.miriza.android.maptest.models.http.GetActiveRedeemResponse;
import ir.miriza.android.maptest.models.http.GetAllVouchersResponse;
import ir.miriza.android.maptest.models.http.InitAppDataResult;
import ir.miriza.android.maptest.models.http.MakeAnonymousCallParam;
import ir.miriza.android.maptest.models.http.MakeAnonymousCallResult;
import ir.miriza.android.maptest.models.http.OriginInfoParam;
import ir.miriza.android.maptest.models.http.OriginInfoResult;
import ir.miriza.android.maptest.models.http.ProfilePictureResult;
import ir.miriza.android.maptest.models.http.ProfileRequestResult;
import ir.miriza.android.maptest.models.http.ProfileUpdateParam;
import ir.miriza.android.maptest.models.http.ProfileUpdateResult;
import ir.miriza.android.maptest.models.http.QueryAddressParam;
import ir.miriza.android.maptest.models.http.QueryAddressResult;
import ir.miriza.android.maptest.models.http.RateTripParam;
import ir.miriza.android.maptest.models.http.RedeemResult;
import ir.miriza.android.maptest.models.http.RegisterMobileParam;
import ir.miriza.android.maptest.models.http.RegisterResult;
import ir.miriza.android.maptest.models.http.SosRequestParam;
import ir.miriza.android.maptest.models.http.SpecialConditionsParam;
import ir.miriza.android.maptest.models.http.SubmitCancelRideParam;
import ir.miriza.android.maptest.models.http.SubmitRideParam;
import ir.miriza.android.maptest.models.http.TicketParam;
import ir.miriza.android.maptest.models.http.TripHistoryResult;
import ir.miriza.android.maptest.models.http.TripSubmitResult;
import ir.miriza.android.maptest.models.http.TutorialStructureResponse;
import ir.miriza.android.maptest.models.http.UpdateWaitTimeParam;
import ir.miriza.android.maptest.models.http.UpdateWaitTimeResponse;
import ir.miriza.android.maptest.models.http.VoucherTripParam;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;

import rx.c_2;

public class RestDataSource implements RemoteDataSource {


    /**
     * Created once in the constructor and shared by every method; no per-call state is kept in
     * this class.
     */
    private final Tap30API apiService;


    /**
     * The injection graph must supply a configured Retrofit; create derives the proxy from the API
     * interface's annotations, so endpoints and serialization follow that Retrofit's base URL and
     * converters.
     */
    @Inject
    public RestDataSource(Retrofit retrofit){
        this.apiService = retrofit.create(Tap30API.class);
    }

    /**
     * Maps to getInitReq; nothing is cached here, so each call asks the proxy again.
     */
    @Override
    public c_2<InitAppDataResult> fetchInitData() {
        return apiService.getInitReq();
    }

    /**
     * Origin and destination lookups pass their param objects straight through as the request
     * arguments.
     */
    @Override
    public c_2<OriginInfoResult> fetchOriginInfo(OriginInfoParam originInfoParam) {
        return apiService.getOriginInfo(originInfoParam);
    }

    @Override
    public c_2<DestinationInfoResult> fetchDestinationInfo(DestinationInfoParam destinationInfoParam) {
        return apiService.getDestinationInfo(destinationInfoParam);
    }

    @Override
    public c_2<QueryAddressResult> queryAddress(QueryAddressParam queryAddressParam) {
        return apiService.queryAddress(queryAddressParam);
    }

    /**
     * registerMobile maps to the interface method register; login below returns the same
     * RegisterResult type.
     */
    @Override
    public c_2<RegisterResult> registerMobile(RegisterMobileParam registerMobileParam) {
        return apiService.register(registerMobileParam);
    }

    @Override
    public c_2<RegisterResult> login(LoginParam loginParam) {
        return apiService.login(loginParam);
    }

    /**
     * passengerId is a separate String argument placed before the body, matching the proxy
     * method's parameter order.
     */
    @Override
    public c_2<ConfirmCodeResult> confirmCode(String passengerId, ConfirmCodeParam confirmCodeParam) {
        return apiService.getConfirmCodeResult(passengerId, confirmCodeParam);
    }

    /**
     * Credit query and profile fetch take no arguments, so the passenger is not identified by
     * anything passed here.
     */
    @Override
    public c_2<CreditQueryResult> queryUserCredit() {
        return apiService.queryUserCredit();
    }

    @Override
    public c_2<CreditAddResult> addUserCredit(AddCreditParam addCreditParam) {
        return apiService.addUserCredit(addCreditParam);
    }

    @Override
    public c_2<ProfileRequestResult> fetchUserProfile() {
        return apiService.getUserProfile();
    }

    @Override
    public c_2<ProfileUpdateResult> updateUserProfile(ProfileUpdateParam profileUpdateParam) {
        return apiService.updateUserProfile(profileUpdateParam);
    }

    /**
     * Both history queries take their date bounds as plain Strings, passed unparsed in from, to
     * order; their format is whatever the API interface expects.
     */
    @Override
    public c_2<CreditHistoryResult> fetchCreditHistory(String fromDate, String toDate) {
        return apiService.getUserCreditHistory(fromDate, toDate);
    }

    @Override
    public c_2<TripHistoryResult> fetchTripHistory(String fromDate, String toDate) {
        return apiService.getTripHistory(fromDate, toDate);
    }

    /**
     * Sends a SubmitRideParam, whose constructor has already read the passenger id and built the
     * payment list, and gets back a TripSubmitResult read as data.ride.
     */
    @Override
    public c_2<TripSubmitResult> submitRide(SubmitRideParam submitRideParam) {
        return apiService.submitRide(submitRideParam);
    }

    /**
     * Ride-scoped calls take the ride id as a String, whereas UpdateWaitTimeParam carries it as a
     * long inside the body.
     */
    @Override
    public c_2<GeneralModel> cancelRide(String rideId, SubmitCancelRideParam cancelRideParam) {
        return apiService.cancelRide(rideId, cancelRideParam);
    }

    @Override
    public c_2<TripStatus> fetchTripStatus(String rideId) {
        return apiService.getTripStatus(rideId);
    }

    @Override
    public c_2<GeneralModel> changePaymentMethod(String rideId, ChangePaymentMethodParam changePaymentMethodParam) {
        return apiService.changePaymentMethod(rideId, changePaymentMethodParam);
    }

    @Override
    public c_2<GeneralModel> updateDeviceToken(GcmRegistrationParam gcmRegistrationParam) {
        return apiService.updateDeviceToken(gcmRegistrationParam);
    }

    /**
     * rating is a String passed separately from the RateTripParam body.
     */
    @Override
    public c_2<GeneralModel> rateTrip(String rideId, String rating, RateTripParam rateTripParam) {
        return apiService.rateTrip(rideId, rating, rateTripParam);
    }

    @Override
    public c_2<FavPlacesResult> fetchFavPlaces() {
        return apiService.getFavPlaces();
    }

    /**
     * addFavPlace maps to addNewFavPlace; adding and deleting return only the base GeneralModel,
     * so callers get no place data back.
     */
    @Override
    public c_2<GeneralModel> addFavPlace(AddFavParam addFavParam) {
        return apiService.addNewFavPlace(addFavParam);
    }

    /**
     * redeemCode takes the code as a String, while activateRedeemCode further down takes a long;
     * the two map to different interface methods.
     */
    @Override
    public c_2<RedeemResult> redeemCode(String code) {
        return apiService.redeem(code);
    }

    /**
     * Maps to voucher, passing the code and a VoucherTripParam with origin, destination and price.
     */
    @Override
    public c_2<RedeemResult> redeemVoucherTrip(String code, VoucherTripParam voucherTripParam) {
        return apiService.voucher(code, voucherTripParam);
    }

    @Override
    public c_2<GeneralModel> deleteFavPlace(String id) {
        return apiService.deleteFavPlace(id);
    }

    /**
     * Maps to ticket with a body holding only the text.
     */
    @Override
    public c_2<GeneralModel> submitTicket(TicketParam param) {
        return apiService.ticket(param);
    }

    /**
     * Returns a Retrofit Call instead of the async type; the caller must execute or enqueue it,
     * and a Call runs only once, so it must be cloned to retry.
     */
    @Override
    public Call<ProfilePictureResult> fetchDriverPictureSync(String driverId) {
        return apiService.getDriverPictureSync(driverId);
    }

    @Override
    public Call<ProfilePictureResult> fetchUserPictureSync() {
        return apiService.getUserPictureSync();
    }

    /**
     * The multipart part is built by the caller and forwarded unchanged.
     */
    @Override
    public c_2<ProfilePictureResult> updateProfilePicture(MultipartBody.Part profile_picture) {
        return apiService.updateProfilePicture(profile_picture);
    }

    /**
     * Maps to getResendTrip with the ride id as its only argument; the reply is only the base
     * GeneralModel.
     */
    @Override
    public c_2<GeneralModel> fetchResendTrip(String ride_id) {
        return apiService.getResendTrip(ride_id);
    }

    @Override
    public c_2<MakeAnonymousCallResult> requestAnonymousCall(MakeAnonymousCallParam param) {
        return apiService.requestAnonymousCall(param);
    }

    /**
     * Maps to requestTutorialStructure; callers can use TutorialStructureResponse.data() to get
     * null when the data fails validation.
     */
    @Override
    public c_2<TutorialStructureResponse> fetchTutorialStructure() {
        return apiService.requestTutorialStructure();
    }

    @Override
    public c_2<GetAllVouchersResponse> fetchAllVouchers() {
        return apiService.getAllAvailableVouchers();
    }

    @Override
    public c_2<ActivateVoucherResponse> activateRedeemCode(long code) {
        return apiService.activateRedeemCode(code);
    }

    @Override
    public c_2<GetActiveRedeemResponse> fetchActiveRedeem() {
        return apiService.getActiveRedeem();
    }

    /**
     * updateWaitTime and requestSpecialConditions share UpdateWaitTimeResponse, so both hand back
     * the updated Trip in data.
     */
    @Override
    public c_2<UpdateWaitTimeResponse> updateWaitTime(UpdateWaitTimeParam param) {
        return apiService.requestUpdateWaitTime(param);
    }

    @Override
    public c_2<UpdateWaitTimeResponse> requestSpecialConditions(@Body SpecialConditionsParam param) {
        return apiService.requestSpecialConditions(param);
    }

    /**
     * Takes a long client id, unlike the String ride ids used elsewhere.
     */
    @Override
    public c_2<AnonymousCallStatusResult> fetchAnonymousCallStatus(long clientId) {
        return apiService.requestAnonymousCallStatus(clientId);
    }

    @Override
    public c_2<GeneralModel> requestSosAid(SosRequestParam param) {
        return apiService.requestSosAid(param);
    }

    /**
     * Maps to requestMapConfiguration; its MapConfig type comes from the config package rather
     * than models.http.
     */
    @Override
    public c_2<MapConfig> fetchMapConfig() {
        return apiService.requestMapConfiguration();
    }
}
