/*
 * Opens a URL. It goes through the WebLinkOpener from Koin, or through a plain ACTION_VIEW intent
 * when the AppLink feature toggle is off.
 */
package app.view.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.datetime.format.startActivityIfExists
import app.weblink.WebLink
import app.weblink.WebLinkOpener
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle

fun openUrl(context: Context?, url: String, isExternal: Boolean = false) {
    if (!FeatureToggle.AppLink.enabled) {
        openBrowser(context, url)
    } else {
        // With a null context the app-link path does nothing.
        context?.let {
            // The opener is resolved lazily, only on this branch, so nothing is looked up when the
            // toggle is off.
            val webLinkOpener by inject<WebLinkOpener>(WebLinkOpener::class.java)
            webLinkOpener.openWebLink(context, WebLink(url, isExternal))
        }
    }
}

fun openBrowser(context: Context?, data: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(data)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivityIfExists(intent)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
