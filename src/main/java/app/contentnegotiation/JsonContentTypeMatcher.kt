/*
 * Recognizes JSON media types: application/json itself, or any application subtype with a +json
 * suffix.
 */
package app.contentnegotiation

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

public object JsonContentTypeMatcher : ContentTypeMatcher {
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(ContentType.Application.Json)
            || with(contentType.withoutParameters().toString()) {
            startsWith("application/") && endsWith("+json")
        }
    }
}
