/*
 * Fetches the synced user, reports its id to analytics, then returns it.
 */
package app.account.logout

import analytics.AnalyticsUseCase
import usecase.SuspendRideUseCase
import app.navigation.routes4.UserRepository
import taxi.tap30.passenger.domain.entity.User

class GetUserUseCase(
    private val userRepository: UserRepository,
    private val analyticsUseCase: AnalyticsUseCase
) : SuspendRideUseCase<Unit, User>() {
    override suspend fun coroutine(input: Unit): User {
        return userRepository.getSyncedUser().also {
            // Runs only after the fetch succeeds, so a failed fetch reports nothing.
            analyticsUseCase.execute(it.id)
        }
    }
}
