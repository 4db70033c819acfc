/*
 * Resolves a MIME type from a file extension or URL, checking the override table before the
 * fallback lookup.
 */
package app.mimetype

object MimeTypeResolver {
    fun getMimeTypeFromExtension(extension: String): String? {
        if (extension.isBlank()) {
            return null
        }

        // Lowercasing lets "PNG" and "png" match the same entry.
        val extensionLowerCase = extension.lowercase()

        val mimeType = MimeTypeOverrides.overrides[extensionLowerCase]

        return mimeType ?: MimeTypeLookup.extensionFromMimeTypeMap(extensionLowerCase)
    }

    fun getMimeTypeFromUrl(url: String): String? {
        if (url.isBlank()) {
            return null
        }

        // For "dir/a.tar.gz?v=1#top", this yields "dir/a.tar.gz", then "a.tar.gz", then "gz". A
        // name without a dot gives "", which returns null.
        val fileExtension = url
            // Ignore Url fragments
            .substringBeforeLast('#')
            // Ignore Url queries
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")

        return getMimeTypeFromExtension(fileExtension)
    }
}
