/*
 * Loads the current user, saves its profile and returns it. A user without a profile throws
 * NullPointerException before anything is saved.
 */
package app.account.logout

import usecase.SuspendRideUseCase

import taxi.tap30.passenger.domain.entity.Profile

class GetProfileInteractor(
    private val setProfileDataStore: SetProfileDataStore,
    private val getUserUseCase: GetUserUseCase
) : SuspendRideUseCase<Unit, Profile>() {
    override suspend fun coroutine(input: Unit): Profile {
        val user = getUserUseCase.coroutine(input)
        val profile = user.profile!!
        setProfileDataStore.coroutine(profile)
        return profile
    }
}
