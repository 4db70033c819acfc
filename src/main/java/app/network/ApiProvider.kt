package app.network

import http.client.RequestData
import http.client.ResponseData

interface ApiProvider {
    suspend fun apiCall(requestData: RequestData): ResponseData

    companion object {
        /**
         * Fallback provider: every apiCall fails with "No network provider exists" and never
         * returns a response.
         */
        val empty: ApiProvider = object : ApiProvider {
            override suspend fun apiCall(requestData: RequestData): ResponseData {
                throw Exception("No network provider exists")
            }
        }
    }
}
