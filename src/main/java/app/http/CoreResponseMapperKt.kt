/*
 * Copies the app's ResponseData field by field into the client's response type.
 */
package app.http

import http.client.ResponseData as CoreResponseData

fun ResponseData.toCoreResponseData(): CoreResponseData {
    return CoreResponseData(
        code = code,
        headers = headers,
        body = body,
    )
}
