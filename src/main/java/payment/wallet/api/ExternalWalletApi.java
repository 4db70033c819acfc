/*
 * Declares one Retrofit suspend call that posts an external wallet payment request as the body and
 * returns an ApiResponse carrying no payload.
 */
package payment.wallet.api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.wallet.external.api.model.ExternalWalletPayRequestDto;

public interface ExternalWalletApi {

    @POST("v3/payment/external-wallet")
    Object pay(@Body ExternalWalletPayRequestDto payRequest, Continuation<? super ApiResponse<Unit>> continuation);
}
