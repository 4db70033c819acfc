package app.ridepreview.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.ridepreview.data.api.dto.PreviewServiceRouteDto
import taxi.tap30.passenger.ridepreview.data.api.dto.ReportOnboardingDisplayRequestDto
import taxi.tap30.passenger.ridepreview.data.api.dto.RidePreviewDto
import taxi.tap30.passenger.ridepreview.redesign.domain.dto.RidePreviewRequest

interface RidePreviewApi {

    @POST("v3/ride/preview")
    suspend fun getNewRidePreview(@Body requestBody: RidePreviewRequest): ApiResponse<RidePreviewDto>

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
     * Takes the same request body as getNewRidePreview, but posts to the v3.1 path. Both wrap their
     * result in ApiResponse.
     */
    @POST("v3.1/ride/preview")
    suspend fun getNewRidePreviewTabbed(@Body requestBody: RidePreviewRequest): ApiResponse<RidePreviewDto>

    @POST("v3/preview/onboarding/seen")
    suspend fun reportOnboardingDisplay(@Body requestBody: ReportOnboardingDisplayRequestDto): ApiResponse<Unit>
}
