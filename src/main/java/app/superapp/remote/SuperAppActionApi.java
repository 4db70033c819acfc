package app.superapp.remote;

import java.util.Map;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppUserDto;

/**
 * [Rest] SuperApp Action requests used by Super App Api.
 * End points are dynamic and are passed as full action urls.
 */
public interface SuperAppActionApi {
    /**
     * A GET request for an action.
     *
     * @param action        contains action url
     * @param continuation  Coroutine continuation
     */
    @GET
    Object callGetAction(@Url String action, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * A PATCH request for an action.
     *
     * @param action        contains action url
     * @param continuation  Coroutine continuation
     */
    @PATCH
    Object callPatchAction(@Url String action, Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * A POST request for an action.
     *
     * @param action        contains action url
     * @param dynamicClass  request body
     * @param continuation  Coroutine continuation
     */
    @POST
    Object callPostAction(
            @Url String action,
            @Body Map<String, String> dynamicClass,
            Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * A PUT request for an action.
     *
     * @param action        contains action url
     * @param dynamicClass  request body
     * @param continuation  Coroutine continuation
     */
    @PUT
    Object callPutAction(
            @Url String action,
            @Body Map<String, String> dynamicClass,
            Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * Fetches the super app user.
     */
    @GET("v3/superApp/user")
    Object getSuperAppUser(Continuation<? super ApiResponse<SuperAppUserDto>> continuation);
}
