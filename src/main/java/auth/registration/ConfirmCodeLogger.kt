/*
 * Logs the confirm code event, with id 0 and unregistered when user is null.
 */
package auth.registration

import analytics4.log
import app.auth.confirmCodeEvent
import taxi.tap30.passenger.domain.entity.User

class ConfirmCodeLogger {

    fun execute(user: User?) {
        log(confirmCodeEvent(user?.id ?: 0, user?.registered ?: false))
    }

    companion object
}
