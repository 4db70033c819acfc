package app.http

import core.http.CoreResponseData

/**
 * Every field is copied as is; no value is transformed.
 */
fun ResponseData.toCoreResponseData(): CoreResponseData {
    return CoreResponseData(
        code = code,
        headers = headers,
        body = body,
    )
}
