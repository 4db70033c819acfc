/*
 * Retrofit endpoint that sends a safety question answer as the PUT request body; the suspend call
 * yields Unit.
 */
package app.safety.api;

import app.lang.Unit;

import coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import taxi.tap30.passenger.safety.api.dto.question.SafetyAnswerBodyDto;

public interface SafetyQuestionApi {
    @PUT("v3/ride-communicator/safety-question/answer")
    Object submitAnswer(@Body SafetyAnswerBodyDto safetyAnswerDto, Continuation<? super Unit> $completion);
}
