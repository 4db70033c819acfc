package wallet.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

import taxi.tap30.api.UserSettingsWrapperDto

/**
 * Reads and writes the same path. A PUT returns the settings as the server stored them.
 */
interface UserSettingsApi {
    @GET("v3/userSettings")
    suspend fun getUserSettings(): UserSettingsWrapperDto

    @PUT("v3/userSettings")
    suspend fun updateUserSettings(@Body userSettingsWrapperDto: UserSettingsWrapperDto): UserSettingsWrapperDto
}
