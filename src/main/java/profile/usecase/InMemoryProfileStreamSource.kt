package profile.usecase

import app.navigation.routes4.UserRepository
import app.navigation.routes4.toProfileDataStore
import app.profile2.ProfileReader
import app.profile2.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import taxi.tap30.passenger.datastore.Profile

/**
 * Emits the profile saved in [UserRepository] first, followed by the profiles of the profile data store's stream.
 */
internal class InMemoryProfileStreamSource(
    private val profileDataStore: ProfileRepository,
    private val userRepository: UserRepository,
) : ProfileReader {
    override fun profileStream(): Flow<Profile> {
        // onStart runs on every collection, so each collector first gets the saved profile; if
        // loading it throws, no stored profiles are emitted.
        return profileDataStore.profileStream().onStart {
            emit(userRepository.loadSavedProfile().toProfileDataStore())
        }
    }
}
