package deeplink

import android.content.Intent
import android.net.Uri

/**
 * Holds the one deep link waiting to be handled and parses intents and URIs into links. Screens
 * read currentDeepLink and call deepLinkHandled once they have acted on it.
 */
interface DeepLinkDataStore {

    fun currentDeepLink(): DeepLinkDefinition?

    fun setDeepLink(deepLinkDefinition: DeepLinkDefinition)

    /** Parses without storing; null when the URI is not a link the app handles. */
    fun parseDeepLink(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition?

    /** Parses the intent and stores the result when there is one; returns it. */
    fun setDeepLinkByIntent(intent: Intent): DeepLinkDefinition?

    /** Parses the URI and stores the result when there is one; returns it. */
    fun setDeepLinkByUri(uri: Uri, rotationEnabled: Boolean): DeepLinkDefinition?

    /** Clears the stored link if it is this one. */
    fun deepLinkHandled(deepLinkDefinition: DeepLinkDefinition)
}
