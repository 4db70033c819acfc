/*
 * Reads the current app config value synchronously and returns its client action logger section,
 * or null when no config is present.
 */
package app.logs.usecase

import app.api.request.RequestExecutor
import app.config3.ClientActionLoggerConfig
import app.payment.usecase.StateProvider

class GetClientActionLoggerUseCaseImp(
    private val getAppConfigFlowUseCase: RequestExecutor,
) : StateProvider {

    override fun execute(): ClientActionLoggerConfig? {
        val appConfig = getAppConfigFlowUseCase.execute().value
        return appConfig?.clientActionLogger
    }
}
