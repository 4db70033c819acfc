/*
 * Adds the current user id to each client-side record and passes it to the repository, with an
 * optional file URL sent as the extra value.
 */
package actionlogger

import actionloggerrepository.ActionLoggerRepository
import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData
import app.config4.UserIdUseCase as GetUserIdUseCase

class UserActionLogger(
    private val actionLoggerRepository: ActionLoggerRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
) {
    private fun getUserIdText(): String {
        // The string template turns the id into text whatever its type, so userId is never null.
        return "${getUserIdUseCase.execute()}"
    }

    fun log(
        clientSideData: ClientSideData,
        fileUrl: String? = null,
    ) {
        actionLoggerRepository.log(
            clientSideData = clientSideData,
            extra = fileUrl,
            userId = getUserIdText(),
        )
    }
}
