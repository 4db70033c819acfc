package app.navigation.credit

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.view.util.openBrowser
import app.weblink.WebLink
import app.weblink.WebLinkOpener
import deeplink.DeepLinkDataStore
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.MainActivity

class DeepLinkWebLinkOpener(
    private val deepLinkDataStore: DeepLinkDataStore,
) : WebLinkOpener {
    override fun openWebLink(
        context: Context,
        webLink: WebLink,
    ) {
        // A URL that does not parse to a deep link (not the app's own, e.g. a store link) leaves
        // the app as its VIEW intent.
        deepLinkDataStore.parseDeepLink(Uri.parse(webLink.url), webLink.rotationEnabled)?.let { deepLink ->
            val intent = Intent(context, MainActivity::class.java).let {
                with(DeepLinkDefinition) { it.putDeepLink(deepLink) }.apply {
                    // This assignment replaces any flags putDeepLink set. No new-task flag is
                    // added, so a non-Activity context may fail to start it.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            }
            context.startActivity(intent)
        } ?: openBrowser(context, webLink.url)
    }
}
