/*
 * Declares the Retrofit call that appeals a late-cancellation penalty; the calling coroutine
 * suspends until the server answers.
 */
package app.latecancellation.api

import ir.sollafen.latecancellation.api.model.AppealPenaltyRequestDto
import ir.sollafen.latecancellation.api.model.AppealPenaltyResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Late-cancellation penalty (LateCancellation) endpoints.
 */
interface LateCancellationApi {
    /**
     * penaltyId fills the path segment: id 42 posts to v1/penalty/42/appeal, with the request as
     * the body.
     */
    @POST("v1/penalty/{penaltyId}/appeal")
    suspend fun appealPenalty(
        @Path("penaltyId") penaltyId: String,
        @Body request: AppealPenaltyRequestDto
    ): AppealPenaltyResponseDto
}
