/*
 * Keys android.resource URIs by appending the night mode, so day and night resources cache apart;
 * other schemes yield null.
 */
package app.cache.keys

import app.mimetype.getNightMode
import app.request.Options
import app.uri.Uri2

class AndroidResourceKeyer : CacheKeyer<Uri2> {
  override fun key(
    data: Uri2,
    options: Options
  ): String? {
    return if (data.scheme == "android.resource") "$data:${getNightMode(options.context.resources.configuration)}" else null
  }
}
