/*
 * Retrofit suspend endpoint fetching smart previews by GET; Retrofit leaves a null coordinate out
 * of the query string.
 */
package taxi.tap30.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface SmartPreviewApi {
    @f_2("v2.3/ride/smartPreview")
    suspend fun getSmartPreviews(
        @t_2("passengerLatitude")
        passengerLatitude: Double?,
        @t_2("passengerLongitude")
        passengerLongitude: Double?,
    ): ApiResponse<SmartPreviewResponseDto>
}
