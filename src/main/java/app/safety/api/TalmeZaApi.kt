package app.safety.api

import kotlin.Unit

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

import taxi.tap30.passenger.safety.api.dto.TalmeZaProgressDto
import taxi.tap30.passenger.safety.api.dto.TalmeZaTutorialsResponseDto

/**
 * Each URL fixes group=SAFETY, so these calls only touch SAFETY hints.
 */
interface TalmeZaApi {
    @GET("v3/guide-engine/hint?group=SAFETY")
    suspend fun getTalmeZaTutorials(): TalmeZaTutorialsResponseDto

    @GET("v3/guide-engine/hint/progress?group=SAFETY")
    suspend fun getTalmeZaProgress(): TalmeZaProgressDto

    /**
     * The id goes into the path, and the reply body is discarded as Unit.
     */
    @PUT("v3/guide-engine/hint/seen/{id}")
    suspend fun seenTalmeZaItem(@Path("id") id: String)
}
