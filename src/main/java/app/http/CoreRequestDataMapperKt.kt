package app.http

import core.http.CoreRequestData

/**
 * Only the method is converted; url, headers and body pass through unchanged.
 */
fun CoreRequestData.toInternalRequestData(): RequestData = RequestData(
    url = url,
    method = method.toInternalHttpRequestMethod(),
    headers = headers,
    body = body,
)
