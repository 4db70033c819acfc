/*
 * Gives Glide a cache key for an image identified only by its URL. Equality comes from the data
 * class, and the disk key is the URL's UTF-8 bytes.
 */
package cache.url

import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.load.Key
import java.security.MessageDigest

@StabilityInferred(parameters = 1)
internal data class UrlCacheKey(val url: String) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(url.toByteArray())
    }
}
