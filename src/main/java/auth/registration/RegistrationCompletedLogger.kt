/*
 * Logs the complete registration event with the current user id from GetUserIdUseCase and the
 * given first and last name.
 */
package auth.registration

import analytics4.log
import app.auth.completeRegistrationEvent
import app.config4.UserIdUseCase as GetUserIdUseCase

class RegistrationCompletedLogger(
    private val getUserIdUseCase: GetUserIdUseCase,
) {

    fun execute(firstName: String, lastName: String) {
        log(
            completeRegistrationEvent(
                getUserIdUseCase.execute(),
                firstName,
                lastName
            )
        )
    }

}
