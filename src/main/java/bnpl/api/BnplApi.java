/*
 * Declares the Retrofit endpoints for BNPL registration, activation, debt payment, contract
 * cancellation and paged transaction history. Each method takes a continuation and completes
 * through it with the response body.
 */
package bnpl.api;

import okhttp3.RequestBody;

import coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.VoidDto;
import taxi.tap30.passenger.feature.bnpl.data.ActivationResponseDto;
import taxi.tap30.passenger.feature.bnpl.data.BNPLResponseDto;
import taxi.tap30.passenger.feature.bnpl.data.BNPLTransactionResponseDto;
import taxi.tap30.passenger.feature.bnpl.data.PayDebtResponseDto;
import taxi.tap30.passenger.feature.bnpl.data.RegisterRequestDto;

public interface BnplApi {

    @POST("v2/bnpl/register")
    Object register(@Body RegisterRequestDto request,
                    Continuation<? super ApiResponse<BNPLResponseDto>> $completion);

    @POST("v3/bnpl/user/general/activate/?platform=ANDROID")
    Object generalActivate(Continuation<? super ApiResponse<ActivationResponseDto>> $completion);

    @GET("v2/bnpl/recharge")
    Object payBNPLDebt(Continuation<? super ApiResponse<PayDebtResponseDto>> $completion);

    @DELETE("v2/bnpl")
    Object cancelContract(Continuation<? super VoidDto> $completion);

    /**
     * Has no fixed path: the full address comes from the url argument at call time, and the
     * request body is sent as given.
     */
    @POST
    Object activateBNPL(@Url String url, @Body RequestBody body,
                        Continuation<? super ApiResponse<ActivationResponseDto>> $completion);

    /**
     * limit and page fill the path segments in that order; for example, limit 20 and page 1 give
     * v2/bnpl/transaction/20/1.
     */
    @GET("v2/bnpl/transaction/{limit}/{page}")
    Object getTransactions(
            @Path(value = "limit") int limit,
            @Path(value = "page") int page,
            Continuation<? super ApiResponse<BNPLTransactionResponseDto>> $completion
    );
}
