/*
 * Retrofit interface that fetches the user's direct debit data.
 */
package taxi.tap30.api

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.paymentsettings.DirectDebitUserDataDto

interface DirectDebitUserApi {
    /**
     * Must be called from a coroutine; platform is sent as a query parameter and defaults to
     * ANDROID.
     */
    @GET("v3/directDebit/user")
    suspend fun getUserDirectDebitData(
        @Query("platform") platform: String = "ANDROID"
    ): DirectDebitUserDataDto
}
