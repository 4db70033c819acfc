package actionlog

import wellerio.v1.GetConfigResponse

/**
 * The action logger's remote side: fetches which action logs the server wants enabled.
 */
interface ActionLogger {
    suspend fun getEnableLogs(): GetConfigResponse
}
