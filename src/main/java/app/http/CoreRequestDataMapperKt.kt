/*
 * Copies a client request into the app's RequestData, translating only the method type.
 */
package app.http

import http.client.RequestData as CoreRequestData

fun CoreRequestData.toInternalRequestData(): RequestData = RequestData(
    url = url,
    method = method.toInternalHttpRequestMethod(),
    headers = headers,
    body = body,
)
