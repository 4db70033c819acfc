package net.sydalor

import net.sydalor.Headers
import headers.HeadersBuilder

/**
 * With the default empty block, this builds whatever an untouched HeadersBuilder produces.
 */
inline fun buildHeaders(block: HeadersBuilder.() -> Unit = {}): Headers =
    HeadersBuilder()
        .apply(block)
        .build()
