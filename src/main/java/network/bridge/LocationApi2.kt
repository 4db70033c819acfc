package network.bridge

import app.http.RequestData
import app.http.ResponseData

/**
 * Carries one HTTP exchange for the location SDKs: the request is handed over as plain data and
 * the answer comes back the same way, so the SDK needs no HTTP client of its own.
 */
interface LocationApi2 {
    suspend fun apiCall(httpRequestData: RequestData): ResponseData
}
