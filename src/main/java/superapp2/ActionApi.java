/*
 * Retrofit service whose methods take a Continuation and return Object, which is how Kotlin
 * suspend functions appear from Java. Four methods send a request to a full URL chosen at call
 * time via @Url, with PUT and POST carrying a string map as the body. getSuperAppUser fetches a
 * fixed path.
 */
package superapp2;

import kotlin.Unit;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppUserDto;

public interface ActionApi {
    @PATCH
    Object callPatchAction(@Url String url, Continuation<? super ApiResponse<Unit>> continuation);

    @PUT
    Object callPutAction(@Url String url, @Body Map<String, String> map, Continuation<? super ApiResponse<Unit>> continuation);

    @GET
    Object callGetAction(@Url String url, Continuation<? super ApiResponse<Unit>> continuation);

    @POST
    Object callPostAction(@Url String url, @Body Map<String, String> map, Continuation<? super ApiResponse<Unit>> continuation);

    @GET("v3/superApp/user")
    Object getSuperAppUser(Continuation<? super ApiResponse<SuperAppUserDto>> continuation);
}
