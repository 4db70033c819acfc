package app.settings

import passenger.feature.walking.data.models.WalkingSettingsWrapperDto

import retrofit2.http.Body
import retrofit2.http.PUT

interface UserSettingsApi {
    /**
     * Sends the wrapper as the PUT body; the response decodes into the same wrapper type.
     */
    @PUT("v3/userSettingsHavij")
    suspend fun updateUserSettings(@Body paramWalkingSettingsWrapperDto: WalkingSettingsWrapperDto): WalkingSettingsWrapperDto
}
