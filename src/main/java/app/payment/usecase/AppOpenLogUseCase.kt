package app.payment.usecase

import app.analytics8.ActionLogType
import app.analytics8.ClientSideData2
import app.text4.TextProvider
import app.update.AppOpenData

/**
 * Adds the app-open entry to the action log, with the trip that is active at that moment (empty
 * when there is none).
 */
class AppOpenLogUseCase(
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getActiveTripIdUseCase: TextProvider,
) {
    suspend fun execute() {
        addLogActionLoggerUseCase.execute(
            ClientSideData2(
                actionLogType = ActionLogType.TYPE_APP_OPEN,
                appOpenData = AppOpenData(tripId = getActiveTripIdUseCase.execute().orEmpty()),
            ),
        )
    }
}
