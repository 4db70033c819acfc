/*
 * Keys file URIs by appending the file's last-modified time from the options' file system, so an
 * edited file gets a new key; otherwise returns null.
 */
package app.cache.keys

import app.io.Path2
import app.mimetype.isFileUri
import app.request.Options
import app.request.getAddLastModifiedToFileCacheKey
import app.uri.Uri2
import app.uri.getFilePath

class FileModifiedKeyer : CacheKeyer<Uri2> {
  override fun key(
    data: Uri2,
    options: Options
  ): String? {
    if (!isFileUri(data) || !getAddLastModifiedToFileCacheKey(options)) return null
    val path = getFilePath(data) ?: return null
    val lastModifiedMillis = options.fileSystem.metadata(Path2.get(path)).lastModifiedAtMillis
    return "$data-$lastModifiedMillis"
  }
}
