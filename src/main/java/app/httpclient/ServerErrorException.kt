/*
 * Exception for server-error responses whose message combines the request method, the URL, the
 * response status and the response text given at construction.
 */
package app.httpclient

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

public class ServerErrorException(
    response: HttpResponse,
    cachedResponseText: String
) : ResponseException(response, cachedResponseText) {

    /**
     * With ERROR level, calls to this constructor do not compile, so the placeholder text is never
     * used by compiled callers.
     */
    @Deprecated(
        "Please, provide response text in constructor",
        level = DeprecationLevel.ERROR
    )
    public constructor(
        response: HttpResponse
    ) : this(response, "<no response text provided>")

    override val message: String =
        "Server error(${response.call.request.method.value} ${response.call.request.url}:" +
            " ${response.status}. Text: \"$cachedResponseText\""
}
