/*
 * Cache strategy for conditional requests: reads hand back the stored entry, and writes treat a
 * 304 as confirmation of that entry.
 */
package network.cache

import network.CacheStrategy
import app.network.http.CachedHttpResponse
import app.network.http.NetworkRequest2
import request.Options

class CacheRevalidationInterceptor : CacheStrategy {
    override suspend fun read(
        cachedResponse: CachedHttpResponse?,
        request: NetworkRequest2,
        options: Options,
    ): CacheStrategy.ReadResult {
        // The stored entry is returned with no freshness check; a null entry stays null.
        return CacheStrategy.ReadResult(cachedResponse)
    }

    override suspend fun write(
        cachedResponse: CachedHttpResponse?,
        request: NetworkRequest2,
        response: CachedHttpResponse,
        options: Options,
    ): CacheStrategy.WriteResult {
        // Not modified: keep the cached entry and its body, with the new headers merged in.
        if (response.code == 304 && cachedResponse != null) {
            // With map `+`, the right side wins on duplicate keys, so the 304's header values
            // replace the stored ones.
            val mergeHeaders = cachedResponse.headers + response.headers
            return CacheStrategy.WriteResult(cachedResponse.copy(headers = mergeHeaders))
        }

        // Any other code, or a 304 with nothing cached, stores the new response as-is.
        return CacheStrategy.WriteResult(response)
    }
}
