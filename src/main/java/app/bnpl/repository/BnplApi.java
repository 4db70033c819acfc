/*
 * Declares Retrofit endpoints under the bnpl paths. Each method takes a coroutine Continuation as
 * its last argument, so Kotlin callers use it as a suspend function that yields the decoded
 * response, wrapped in ApiResponse except for cancelContract, which yields a bare VoidDto.
 */
package app.bnpl.repository;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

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
    @DELETE("v2/bnpl")
    Object cancelContract(Continuation<? super VoidDto> continuation);

    /**
     * The first int fills {limit} and the second fills {page}, so argument order matters; for
     * example, (20, 2) requests v2/bnpl/transaction/20/2.
     */
    @GET("v2/bnpl/transaction/{limit}/{page}")
    Object getTransactions(@Path("limit") int i, @Path("page") int i2, Continuation<? super ApiResponse<BNPLTransactionResponseDto>> continuation);

    @GET("v2/bnpl/recharge")
    Object payBNPLDebt(Continuation<? super ApiResponse<PayDebtResponseDto>> continuation);

    /**
     * The annotation has no path, so the caller supplies the URL in str. The RequestBody is sent
     * as given, so the caller also sets its content type.
     */
    @POST
    Object activateBNPL(@Url String str, @Body RequestBody requestBody, Continuation<? super ApiResponse<ActivationResponseDto>> continuation);

    /**
     * The query string is fixed in the path, so every call sends platform=ANDROID, and no body is
     * sent.
     */
    @POST("v3/bnpl/user/general/activate/?platform=ANDROID")
    Object generalActivate(Continuation<? super ApiResponse<ActivationResponseDto>> continuation);

    @POST("v2/bnpl/register")
    Object register(@Body RegisterRequestDto registerRequestDto, Continuation<? super ApiResponse<BNPLResponseDto>> continuation);
}
