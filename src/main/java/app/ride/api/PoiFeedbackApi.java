package app.ride.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import taxi.tap30.api.VoidDto;
import taxi.tap30.riderequest.data.api.dto.SubmitPoiFeedbackRequestDto;

/**
 * POI feedback APIs.
 */
public interface PoiFeedbackApi {

    /**
     * Submits POI feedback.
     *
     * @param request the POI feedback data.
     */
    @POST("v3/crowdsourcing/poi-feedback")
    Object submitPoiFeedback(
            @Body SubmitPoiFeedbackRequestDto request,
            Continuation<? super VoidDto> continuation
    );
}
