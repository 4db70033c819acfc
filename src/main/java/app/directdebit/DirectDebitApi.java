/*
 * Declares the direct-debit HTTP endpoints as a Retrofit interface. Each method ends in a
 * Continuation and returns Object, which is how a Kotlin suspend function looks from Java: it
 * returns either the result or a suspension marker. Most calls wrap their DTO in ApiResponse.
 * updateAutoRidePay, reissueContract, migrateToInRidePay and noticeApiCall return bare DTOs
 * instead. Relative paths mix v2 and v3 prefixes and resolve against the client's base URL.
 */
package app.directdebit;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;
import taxi.sollafen.passenger.feature.directdebit.ConfirmPhoneNumberRequest;
import taxi.sollafen.passenger.feature.directdebit.DirectDebitNoticeResponseDto;
import taxi.sollafen.passenger.feature.directdebit.GetContractResponse;
import taxi.sollafen.passenger.feature.directdebit.MigrateToInRidePayResponseDto;
import taxi.sollafen.passenger.feature.directdebit.PayDirectDebitRequest;
import taxi.sollafen.passenger.feature.directdebit.RegisterPhoneNumberRequest;
import taxi.sollafen.passenger.feature.directdebit.RegisterPhoneNumberResponse;
import taxi.sollafen.passenger.feature.directdebit.ReissueDirectDebitContractResponseDto;
import taxi.sollafen.passenger.feature.directdebit.SubmitContractRequest;
import taxi.sollafen.passenger.feature.directdebit.SubmitContractResponseDto;
import taxi.sollafen.passenger.feature.directdebit.UpdateAutoRidePayRequest;
import taxi.sollafen.passenger.feature.directdebit.UpdateContractRequest;
import taxi.sollafen.passenger.feature.directdebit.UpdateContractResponse;

public interface DirectDebitApi {
    /**
     * Takes no arguments besides the continuation, so the server identifies whose contract to
     * return from the request itself.
     */
    @GET("v2/directDebit/contract")
    Object getContract(Continuation<? super ApiResponse<GetContractResponse>> continuation);

    /**
     * The annotation has no path, so the full target comes from the url argument at call time. The
     * body is a raw RequestBody, which means the caller sets its content and media type.
     */
    @POST
    Object noticeApiCall(@Url String url, @Body RequestBody requestBody, Continuation<? super DirectDebitNoticeResponseDto> continuation);

    /**
     * Shares its path with getContract and differs only in the HTTP verb.
     */
    @DELETE("v2/directDebit/contract")
    Object deleteContract(Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * gallaRoFlow travels as a query parameter alongside the request body.
     */
    @POST("v2/directDebit/contract/submit")
    Object submitContract(@Body SubmitContractRequest submitContractRequest, @Query("gallaRoFlow") boolean gallaRoFlow, Continuation<? super ApiResponse<SubmitContractResponseDto>> continuation);

    @POST("v2/directDebit/contract/update")
    Object updateContract(@Body UpdateContractRequest updateContractRequest, Continuation<? super ApiResponse<UpdateContractResponse>> continuation);

    /**
     * Sits under v3 although the contract endpoints above are v2.
     */
    @POST("v3/directDebit/instant-pay")
    Object pay(@Body PayDirectDebitRequest payDirectDebitRequest, Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * Uses PUT and resolves to a bare VoidDto, so its result has no ApiResponse envelope to
     * unwrap.
     */
    @PUT("v3/directDebit/contract/autoRidePay")
    Object updateAutoRidePay(@Body UpdateAutoRidePayRequest updateAutoRidePayRequest, Continuation<? super VoidDto> continuation);

    /**
     * Phone registration is a two-step exchange: this call starts it, and confirmPhoneNumber
     * completes it with the received code.
     */
    @POST("v2/directDebit/registration")
    Object registerPhoneNumber(@Body RegisterPhoneNumberRequest registerPhoneNumberRequest, Continuation<? super ApiResponse<RegisterPhoneNumberResponse>> continuation);

    @POST("v2/directDebit/registration/confirm")
    Object confirmPhoneNumber(@Body ConfirmPhoneNumberRequest confirmPhoneNumberRequest, Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * Takes no body parameter and answers with a bare DTO rather than an ApiResponse.
     */
    @POST("v3/directDebit/contract/reissue")
    Object reissueContract(Continuation<? super ReissueDirectDebitContractResponseDto> continuation);

    @POST("v3/directDebit/contract/inRidePay/migrate")
    Object migrateToInRidePay(Continuation<? super MigrateToInRidePayResponseDto> continuation);
}
