/*
 * Records one logged action by sending the client-side data to the repository, with the trip id
 * passed as the server-side data JSON and a user id fetched fresh on every call.
 */
package app.logs.usecase

import app.analytics8.ClientSideData2
import app.logging2.AppConfigRepository
import app.payment.usecase.ActionExecutor
import app.task.StringTask

class AddLogActionLoggerUseCaseImp(
    private val actionLoggerRepository: AppConfigRepository,
    private val getUserIdUseCase: StringTask,
) : ActionExecutor {

    override suspend fun execute(
        clientSideData: ClientSideData2,
        tripId: String?
    ) {
        actionLoggerRepository.log(
            clientSideData = clientSideData,
            serverSideDataJson = tripId,
            userId = getUserId()
        )
    }

    private suspend fun getUserId(): String {
        return getUserIdUseCase.execute()
    }

}
