/*
 * Turns a drawable resource id into an android.resource Uri under the app's package. It returns
 * null when the id has no resource entry.
 */
package mapper

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import fe.toUri
import ve.Options

class ResourceUriMapper : Mapper<Int, fe.Uri> {
    override fun map(@DrawableRes data: Int, options: Options): fe.Uri? {
        return if (resourceExists(data, options.context)) {
            "android.resource://${options.context.packageName}/$data".toUri()
        } else {
            null
        }
    }

    /**
     * An id whose entry-name lookup throws NotFoundException counts as missing.
     */
    fun resourceExists(@DrawableRes resId: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
