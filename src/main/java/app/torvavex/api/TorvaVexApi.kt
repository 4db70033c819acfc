package app.torvavex.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.torvavex.data.api.dto.PreviewServiceRouteDto
import taxi.tap30.passenger.torvavex.data.api.dto.ReportOnboardingDisplayRequestDto
import taxi.tap30.passenger.torvavex.data.api.dto.TorvaVexDto
import taxi.tap30.passenger.torvavex.redesign.domain.dto.TorvaVexRequest

interface TorvaVexApi {

    @POST("v3/ride/preview")
    suspend fun getNewTorvaVex(@Body requestBody: TorvaVexRequest): ApiResponse<TorvaVexDto>

    /**
     * service_key goes in the path and previewToken in the query. Unlike the POST calls, the result
     * is not wrapped in ApiResponse.
     */
    @GET("v3/ride/preview/transparency/{service_key}")
    suspend fun getPreviewServiceRoute(
        @Path("service_key") serviceKey: String,
        @Query("previewToken") previewToken: String,
    ): PreviewServiceRouteDto

    /**
     * Takes the same request body as getNewTorvaVex, but posts to the v3.1 path. Both wrap their
     * result in ApiResponse.
     */
    @POST("v3.1/ride/preview")
    suspend fun getNewTorvaVexTabbed(@Body requestBody: TorvaVexRequest): ApiResponse<TorvaVexDto>

    @POST("v3/preview/onboarding/seen")
    suspend fun reportOnboardingDisplay(@Body requestBody: ReportOnboardingDisplayRequestDto): ApiResponse<Unit>
}
