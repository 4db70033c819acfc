/*
 * Forwards an API-call notice to the repository and returns its RedirectState; a null body is sent
 * as the empty JSON object "{}".
 */
package app.directdebit.domain

import app.directdebit.DirectDebitRepository
import app.directdebit.di.RedirectState

internal class NoticeApiCallUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    suspend fun execute(
        id: String?,
        body: String?,
    ): RedirectState = directDebitRepository.noticeApiCall(id, body ?: "{}")
}
