/*
 * Extension helpers that fill in the headers and URL of a request being built: the accept type,
 * Basic and Bearer authorization, cookies, host, port and query parameters. The header and
 * parameter helpers skip null values, and cookie merges several cookies into a single Cookie
 * header.
 */
package app.http.request

import date.GMTDate
import http.ContentType
import http.Cookie
import http.HttpHeaders
import http.HttpMessageBuilder
import http.renderCookieHeader
import util.encodeBase64

fun HttpMessageBuilder.accept(contentType: ContentType) {
    headers.append(HttpHeaders.accept, contentType.toString())
}

fun HttpMessageBuilder.basicAuth(username: String, password: String) {
    // The username and password are joined with a colon before Base64 encoding, so user and pw
    // become the encoding of user:pw.
    header(
        HttpHeaders.authorization,
        "Basic ${encodeBase64("$username:$password")}"
    )
}

fun HttpMessageBuilder.bearerAuth(token: String) {
    header(HttpHeaders.authorization, "Bearer $token")
}

fun HttpMessageBuilder.cookie(
    name: String,
    value: String,
    maxAge: Int = 0,
    expires: GMTDate? = null,
    domain: String? = null,
    path: String? = null,
    secure: Boolean = false,
    httpOnly: Boolean = false,
    extensions: Map<String, String?> = emptyMap()
) {
    val cookie = Cookie(
        name,
        value,
        maxAge = maxAge,
        expires = expires,
        domain = domain,
        path = path,
        secure = secure,
        httpOnly = httpOnly,
        extensions = extensions
    )

    // An existing cookie header is extended instead of adding a second one.
    if (!headers.contains(HttpHeaders.cookie)) {
        headers.append(HttpHeaders.cookie, renderCookieHeader(cookie))
    } else {
        // The current header value gets "; " appended, then the rendered new cookie, and the
        // result replaces the header. Two calls therefore give one header holding both cookies.
        val oldValue = headers[HttpHeaders.cookie] + "; "
        headers[HttpHeaders.cookie] = "$oldValue${renderCookieHeader(cookie)}"
    }
}

fun HttpMessageBuilder.header(key: String, value: Any?) {
    if (value != null) headers.append(key, value.toString())
}

var HttpRequestBuilder.host: String
    get() = url.host
    set(value) {
        url.host = value
    }

var HttpRequestBuilder.port: Int
    get() = url.port
    set(value) {
        url.port = value
    }

fun HttpRequestBuilder.parameter(key: String, value: Any?) {
    if (value != null) url.parameters.append(key, value.toString())
}
