/*
 * Turns android.resource URIs that name a resource by type and name into the numeric-id form, and
 * returns null for any other URI. The id is looked up in the Resources of the package named by the
 * authority.
 */
package app.coil.mapper

import android.content.ContentResolver
import android.net.Uri
import app.request.Options

class ResourceUriMapper : ValueMapper<Uri, Uri?> {

    override fun map(from: Uri, options: Options): Uri? {
        if (!from.isAndroidResourceUri()) return null

        val packageName = from.authority.orEmpty()
        val packageResources = options.context.packageManager.getResourcesForApplication(packageName)

        val resId = packageResources.getIdentifier(from.pathSegments[1], from.pathSegments[0], packageName)
        check(resId != 0) { "Invalid android.resource URI: $from" }
        return Uri.parse("android.resource://$packageName/$resId")
    }

    /**
     * Returns true if the URI is "android.resource://packageName/resourceType/resourceName".
     */
    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }
}
