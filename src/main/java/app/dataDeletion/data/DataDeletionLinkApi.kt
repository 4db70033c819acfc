package app.dataDeletion.data

import retrofit2.http.GET
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.dataDeletion.data.model.DataDeletionLinkDto

/**
 * Fetches the link of the page where the user asks for the deletion of their data.
 */
interface DataDeletionLinkApi {
    @GET("v1/user/data-deletion/link")
    suspend fun getDataDeletionLink(): ApiResponse<DataDeletionLinkDto>
}
