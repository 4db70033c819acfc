/*
 * Retrofit endpoints for the user profile. A PUT sends the edited profile and answers with the
 * user, and a multipart POST uploads a single picture part.
 */
package app.profile.datasource

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.UserDto

interface ProfileApi {
    @PUT("v2/user/profile")
    suspend fun editProfile(@Body profile: ProfileDto): ApiResponse<UserDto>

    @Multipart
    @POST("v2/user/profile/picture")
    suspend fun uploadProfilePicture(@Part picture: MultipartBody.Part): ApiResponse<ProfileDto>
}
