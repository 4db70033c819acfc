package app.weblink

import android.content.Context

/**
 * Opens a web link inside the app.
 */
interface WebLinkOpener {
    fun openWebLink(context: Context, webLink: WebLink)
}
