/*
 * Declares Retrofit suspend calls for a Tara payment flow: register and deactivate with no body,
 * send an OTP, list accounts for a token placed in the path, start a payment and submit a purchase
 * request. Each method ends with a Continuation, so callers invoke it from Kotlin coroutines.
 */
package payment.wallet.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.PaymentTransactionDto;
import taxi.tap30.api.VoidDto;
import taxi.tap30.wallet.external.api.model.SendTaraOtpRequestDto;
import taxi.tap30.wallet.external.api.model.SendTaraOtpResponseDto;
import taxi.tap30.wallet.external.api.model.TaraAccountsResponseDto;
import taxi.tap30.wallet.external.api.model.TaraPurchaseRequestDto;

import tara.InitiateTaraPaymentRequestDto;

public interface TaraPaymentApi {
    @POST("v2/payment/taraIPG/register")
    Object register(Continuation<? super VoidDto> continuation);

    @POST("v2/payment/taraIPG/deactivate")
    Object deactivate(Continuation<? super VoidDto> continuation);

    @POST("v2/payment/taraIPG/otp")
    Object sendOtp(@Body SendTaraOtpRequestDto body, Continuation<? super ApiResponse<SendTaraOtpResponseDto>> continuation);

    @GET("v2/payment/taraIPG/{token}/accounts")
    Object getAccounts(@Path("token") String token, Continuation<? super ApiResponse<TaraAccountsResponseDto>> continuation);

    /**
     * Unlike the other calls, this one uses a v3 path and returns the transaction DTO without an
     * ApiResponse wrapper.
     */
    @POST("v3/payment/tara/initial-payment")
    Object initiateTaraPayment(@Body InitiateTaraPaymentRequestDto body, Continuation<? super PaymentTransactionDto> continuation);

    @POST("v2/payment/taraIPG/purchaseRequest")
    Object purchaseRequest(@Body TaraPurchaseRequestDto body, Continuation<? super VoidDto> continuation);
}
