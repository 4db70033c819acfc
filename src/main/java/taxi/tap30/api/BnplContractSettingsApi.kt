package taxi.tap30.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import taxi.tap30.api.paymentsettings.BnplActionResultDto
import taxi.tap30.api.paymentsettings.ContractSettingsResponseDto

/**
 * Retrofit interface for the BNPL contract settings API.
 *
 * - [getContractSettings]: `GET /v3/bnpl/contract/settings/all` — fetch all
 *   contract settings. Returns a [ContractSettingsResponseDto] wrapped in [ApiResponse].
 * - [submitAction]: `POST <dynamicURL>` — submits an action with a request body.
 * - [submitActionGet]: `GET <dynamicURL>` — same as [submitAction] but for
 *   GET-based action URLs.
 */
interface BnplContractSettingsApi {
    /**
     * The relative path resolves against the Retrofit base URL, and callers usually rely on the
     * source and filter defaults.
     */
    @GET("v3/bnpl/contract/settings/all")
    suspend fun getContractSettings(
        @Query("source") source: String = "ANDROID",
        @Query("shouldFilterPreferred") shouldFilterPreferred: Boolean = true,
    ): ApiResponse<ContractSettingsResponseDto>

    @POST
    suspend fun submitAction(
        @Url url: String,
        @Body body: RequestBody,
    ): ApiResponse<BnplActionResultDto>

    /**
     * This is the GET form, with no body, for action URLs that expect GET.
     */
    @GET
    suspend fun submitActionGet(
        @Url url: String,
    ): ApiResponse<BnplActionResultDto>
}
