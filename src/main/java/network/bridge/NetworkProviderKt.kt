/*
 * Adapts a LocationApi2 to the core ApiProvider interface so that callers working with core
 * request and response types can use it.
 */
package network.bridge

import app.http.toCoreResponseData
import app.http.toInternalRequestData
import app.network.ApiProvider
import http.client.RequestData
import http.client.ResponseData

fun LocationApi2.toCoreNetworkProvider(): ApiProvider {
    return object : ApiProvider {
        override suspend fun apiCall(requestData: RequestData): ResponseData {
            // Each call converts the request to the internal form, delegates, then converts the
            // response back.
            return this@toCoreNetworkProvider.apiCall(requestData.toInternalRequestData())
                .toCoreResponseData()
        }
    }
}
