package app.ride7

import app.data.repository.ReminderRepository
import taxi.tap30.passenger.domain.entity.ReminderAction
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

/**
 * The action submission is done with this use case.
 */
class ReminderActionSubmitter(
    private val repository: ReminderRepository
) {
    /**
     * Submits a reminder action to its url, using POST when no HTTP method is given.
     */
    suspend fun execute(action: ReminderAction): BnplActionResult {
        val url = action.url
        // A missing url throws IllegalArgumentException before any request is sent.
        require(url != null) { "API action requires a url" }
        return repository.submitAction(
            url, action.httpMethod ?: "POST"
        )
    }
}
