/*
 * Keeps the last opened link as state that url collectors receive, with nulls skipped. resetUrl
 * clears the link once it has been handled.
 */
package app.auth

import app.view.util.LinkOpener
import app.weblink.WebLink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class WebUrlNavigator : LinkOpener {
    private val urlState = MutableStateFlow<WebLink?>(null)

    val url get() = urlState.filterNotNull()

    override fun open(url: String) {
        urlState.value = WebLink(url = url)
    }

    fun resetUrl() {
        urlState.value = null
    }
}
