package app.dalnedex.api

import ir.sollafen.dalnedex.api.model.AppealPenaltyRequestDto
import ir.sollafen.dalnedex.api.model.AppealPenaltyResponseDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Late-cancellation penalty (DalneDex) endpoints.
 */
interface DalneDexApi {
    @POST("v1/penalty/{penaltyId}/appeal")
    suspend fun appealPenalty(
        @Path("penaltyId") penaltyId: String,
        @Body request: AppealPenaltyRequestDto
    ): AppealPenaltyResponseDto
}
