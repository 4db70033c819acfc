/*
 * Wraps a logging worker that must be started once with a configuration before actions can be
 * logged. start builds a component from the config, takes its worker and starts it with the
 * config's data limit, client metadata and error callback; log then forwards to that worker.
 */
package app.actionlog2

import app.config6.Configuration2
import app.logger.di.ActionLoggerComponent
import app.logging.loge
import logger.ActionLoggerWorker as ActionLogger2

class ActionLogger {
    private var factory: ActionLoggerComponent? = null
    private var worker: ActionLogger2? = null

    fun log(action: String) {
        if (worker != null)
            worker?.log(action)

        else loge(
            tag = "Action Logger Error",
            message = "Action Logger not started yet, So we can not log anything"
        )
    }

    fun start(config: Configuration2) {
        // A non-null worker marks the logger as started, so a repeat start only writes an error
        // log.
        if (worker == null) {
            factory = ActionLoggerComponent(config)
            worker = factory?.actionLoggerWorker
            worker?.start(
                dataLimitation = config.dataLimitation,
                logSender = config.clientMetadata,
                errorListener = config.systemErrorCallback
            )
        } else {
            loge(tag = "Action Logger Error", message = "Action Logger started previously")
        }
    }

    companion object
}
