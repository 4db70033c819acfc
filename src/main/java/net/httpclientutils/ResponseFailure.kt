/*
 * Pairs a ktor HTTP response with the Throwable raised while handling it.
 */
package net.httpclientutils

import io.ktor.client.statement.HttpResponse as HttpResponseBase

class ResponseFailure(val response: HttpResponseBase, val cause: Throwable)
