package app.safety.api

import kotlin.Unit

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingProgressDto
import taxi.tap30.passenger.safety.api.dto.SafetyOnboardingTutorialsResponseDto

/**
 * Each URL fixes group=SAFETY, so these calls only touch SAFETY hints.
 */
interface SafetyOnboardingApi {
    @GET("v3/guide-engine/hint?group=SAFETY")
    suspend fun getSafetyOnboardingTutorials(): SafetyOnboardingTutorialsResponseDto

    @GET("v3/guide-engine/hint/progress?group=SAFETY")
    suspend fun getSafetyOnboardingProgress(): SafetyOnboardingProgressDto

    /**
     * The id goes into the path, and the reply body is discarded as Unit.
     */
    @PUT("v3/guide-engine/hint/seen/{id}")
    suspend fun seenSafetyOnboardingItem(@Path("id") id: String)
}
