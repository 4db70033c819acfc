/*
 * Supplies the profile to ProfileProvider callers by reading the one saved in the user repository,
 * which may be null.
 */
package app.account.logout

import auth.status.ProfileProvider
import app.navigation.routes4.UserRepository
import taxi.tap30.passenger.domain.entity.Profile

class SavedProfileProvider(
    private val userRepository: UserRepository,
) : ProfileProvider {
    override fun get(): Profile? {
        return userRepository.loadSavedProfile()
    }
}
