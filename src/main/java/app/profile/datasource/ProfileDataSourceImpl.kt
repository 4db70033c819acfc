package app.profile.datasource

import app.auth.mapToUser
import app.profile.remote.RemoteProfileRepository
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import taxi.tap30.api.ProfileDto
import taxi.tap30.passenger.domain.entity.User

/**
 * Server side of the profile: edits go to the profile endpoint, a new picture is uploaded as a
 * multipart image and its url is returned.
 */
class ProfileDataSourceImpl(private val api: ProfileApi) : RemoteProfileRepository {

    override suspend fun editProfile(profile: ProfileDto): User =
        mapToUser(api.editProfile(profile).data)

    override suspend fun updateProfileImage(file: File): String {
        val part = MultipartBody.Part.createFormData(
            "picture",
            file.name,
            file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        return api.uploadProfilePicture(part).data.profilePictureUrl
            ?: throw IllegalStateException("No picture url in the upload response")
    }
}
