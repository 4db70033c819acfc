/*
 * Submits a BNPL action to the repository, using the URL, method and body that the action carries.
 */
package wallet.usecase

import app.state4.BnplRepository

import taxi.tap30.passenger.domain.entity.bnpl.BnplAction
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult

class SubmitBnplActionUseCase(
    private val repository: BnplRepository,
) {
    suspend fun execute(action: BnplAction): BnplActionResult {
        // An action without a URL fails here, before any request is sent. A missing HTTP method
        // falls back to POST.
        val url = action.url ?: throw IllegalArgumentException("API action requires a url")
        return repository.submitAction(
            uniqueIdentifier = url,
            contractUserId = action.httpMethod ?: "POST",
            bnplAction = action.jsonBody.orEmpty(),
        )
    }
}
