/*
 * Copies a UrlConfig's URL into the client type and maps its method.
 */
package app.http

import http.client.UrlConfig as CoreUrlConfig

fun UrlConfig.toCoreUrlConfig(): CoreUrlConfig {
    return CoreUrlConfig(
        url = url,
        httpRequestMethod = httpRequestMethod.toCoreHttpRequestMethod(),
    )
}
