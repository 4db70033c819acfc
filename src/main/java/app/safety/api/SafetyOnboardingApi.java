package app.safety.api;

import app.lang.Unit;

import coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingProgressDto;
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsResponseDto;

/**
 * Each URL fixes group=SAFETY, so these calls only touch SAFETY hints.
 */
public interface SafetyOnboardingApi {

    @GET("v3/guide-engine/hint?group=SAFETY")
    Object getSafetyOnboardingTutorials(Continuation<? super SafetyOnboardingTutorialsResponseDto> $completion);

    @GET("v3/guide-engine/hint/progress?group=SAFETY")
    Object getSafetyOnboardingProgress(Continuation<? super SafetyOnboardingProgressDto> $completion);

    /**
     * The id goes into the path, and the reply body is discarded as Unit.
     */
    @PUT("v3/guide-engine/hint/seen/{id}")
    Object seenSafetyOnboardingItem(@Path("id") String id, Continuation<? super Unit> $completion);
}
