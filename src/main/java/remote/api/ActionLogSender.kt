/*
 * Sends action logs by posting the request body to the logger API's base URL, with an empty route
 * and no query parameters.
 */
package remote.api

import app.remote.model.SendActionLogRequestDto
import app.actionlogger2.ActionLogger

open class ActionLogSender(private val actionLoggerApi: ActionLoggerApi) : ActionLogger {

    override suspend fun sendLogs(requestBody: SendActionLogRequestDto?) {
        actionLoggerApi.post<SendActionLogRequestDto, Unit>("", hashMapOf(), requestBody)
    }
}
