package app.actionlogger2

import app.remote.model.SendActionLogRequestDto

/**
 * Remote side of the action logger: posts a batch of stored logs to the server.
 */
interface ActionLogger {
    suspend fun sendLogs(requestBody: SendActionLogRequestDto?)
}
