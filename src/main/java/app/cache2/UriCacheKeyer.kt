/*
 * Builds cache keys for URIs; android.resource URIs get the night-mode value appended so light and
 * dark variants cache separately, while other URIs key on their string form.
 */
package app.cache2

import android.content.ContentResolver
import android.net.Uri
import app.request.Request
import app.util.getNightMode

internal class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(input: Uri, request: Request): String {
        return if (input.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include the resource night mode in the cache key.
            val nightMode = request.context.resources.configuration.getNightMode()
            "$input-$nightMode"
        } else {
            input.toString()
        }
    }
}
