package app.coil.mapper

import android.content.ContentResolver
import android.net.Uri
import app.coil.util.getFirstPathSegment
import app.coil.util.isAssetUri
import app.request.Options
import java.io.File

/**
 * Maps a [Uri] to a [File] when it is considered to be a file:
 *
 * 1) not an asset URI
 * 2) scheme is `file` or null
 * 3) path is absolute and has a first path segment
 */
internal class FileUriMapper : ValueMapper<Uri, File?> {

    /**
     * Returns null for any URI that fails isFileUri; otherwise builds a File from it.
     */
    override fun map(from: Uri, options: Options): File? {
        if (!from.isFileUri()) return null
        // A `file` scheme keeps only the path part of the URI.
        return if (from.scheme == ContentResolver.SCHEME_FILE) {
            from.path?.let(::File)
        } else {
            // With no scheme, the whole URI string is used as the path.
            File(from.toString())
        }
    }

    fun Uri.isFileUri(): Boolean {
        return when {
            // Asset URIs are not handled by this mapper.
            isAssetUri() -> false
            // Only files with 'file' scheme or null scheme are handled.
            scheme == null || scheme == ContentResolver.SCHEME_FILE ->
                path.orEmpty().startsWith('/') && getFirstPathSegment() != null
            else -> false
        }
    }
}
