/*
 * Starts action logging by passing the client action logger config straight to the repository's
 * start method, with no other work.
 */
package app.logs.usecase

import app.config3.ClientActionLoggerConfig
import app.logging2.AppConfigRepository
import app.payment.usecase.StateConsumer

class ActionLoggerStarter(private val actionLoggerRepository: AppConfigRepository) : StateConsumer {

    override fun execute(clientActionLoggerConfig: ClientActionLoggerConfig) {
        actionLoggerRepository.start(clientActionLoggerConfig = clientActionLoggerConfig)
    }
}
