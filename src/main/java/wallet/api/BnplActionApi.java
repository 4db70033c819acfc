/*
 * Retrofit endpoints for a full-page reminder at a fixed path and for actions at caller-supplied
 * URLs, each taking a Continuation for its result.
 */
package wallet.api;

import coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.api.FullPageReminderResponseDto;
import taxi.tap30.api.paymentsettings.BnplActionResultDto;

public interface BnplActionApi {
    @GET("v3/wallet/bnpl/full-page-reminder")
    Object getFullPageReminder(Continuation<? super FullPageReminderResponseDto> continuation);

    @GET
    Object submitActionGet(@Url String url, Continuation<? super ApiResponse<BnplActionResultDto>> continuation);

    @POST
    Object submitActionPost(@Url String url, @Body RequestBody requestBody, Continuation<? super ApiResponse<BnplActionResultDto>> continuation);
}
