/*
 * Retrofit endpoints for safety contacts and safety requests: read the auto-share setting, add or
 * delete a contact, change contact options, and start a safety request.
 */
package app.safety.api;

import coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.domain.entity.ActiveSafety;
import taxi.tap30.passenger.safety.api.dto.SafetyContactRequest;
import taxi.tap30.passenger.safety.api.dto.SafetyOptionRequest;
import taxi.tap30.passenger.safety.api.dto.SafetyRequestBodyDto;
import taxi.tap30.passenger.safety.api.dto.AutoShareSettingResponse;

/**
 * These are suspend functions: the Continuation is the hidden last parameter. All four contact
 * calls return AutoShareSettingResponse wrapped in ApiResponse.
 */
public interface SafetyContactApi {

    /**
     * Reads the current setting and sends no request body.
     */
    @GET("v2/safety/contacts")
    Object getAutoShareSetting(Continuation<? super ApiResponse<AutoShareSettingResponse>> continuation);

    @POST("v2/safety/contacts")
    Object addSafetyContact(
            @Body SafetyContactRequest request,
            Continuation<? super ApiResponse<AutoShareSettingResponse>> continuation);

    /**
     * contactId is placed into the URL path, and Retrofit encodes it as a path segment.
     */
    @DELETE("v2/safety/contacts/{contactId}")
    Object deleteSafetyContact(@Path("contactId") String contactId,
                               Continuation<? super ApiResponse<AutoShareSettingResponse>> continuation);

    /**
     * Sends the new options in the request body to the options sub-path, which is separate from
     * the contacts collection.
     */
    @PUT("v2/safety/contacts/options")
    Object changeSafetyContactOption(@Body SafetyOptionRequest request,
                                     Continuation<? super ApiResponse<AutoShareSettingResponse>> continuation);

    /**
     * This call differs from the others: it posts to a v3 path and returns ActiveSafety directly,
     * not wrapped in ApiResponse.
     */
    @POST("v3/safety/passenger")
    Object requestSafety(@Body SafetyRequestBodyDto request, Continuation<? super ActiveSafety> continuation);
}
