/*
 * Builds ktor Headers by applying the block to a fresh HeadersBuilder.
 */
package net.httpclientutils

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

inline fun buildHeaders(block: HeadersBuilder.() -> Unit = {}): Headers =
    HeadersBuilder()
        .apply(block)
        .build()
