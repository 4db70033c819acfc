/*
 * Uploads a file as the profile picture, then fetches the profile again.
 */
package profile.usecase

import app.account.logout.GetProfileInteractor
import app.profile.remote.RemoteProfileRepository
import io.FileProcessor
import java.io.File

internal class ProfilePictureUpdater(
    private val profileRepository: RemoteProfileRepository,
    private val getProfile: GetProfileInteractor,
) : FileProcessor {
    /**
     * also keeps the upload's result as the return value, and the refetch starts only after the
     * upload returns.
     */
    override suspend fun execute(file: File) = profileRepository.updateProfileImage(file).also {
        getProfile.coroutine(Unit)
    }
}
