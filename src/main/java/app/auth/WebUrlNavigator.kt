package app.auth

import app.view.util.LinkOpener
import app.weblink.WebLink
import w40.MutableStateFlow
import w40.filterNotNull

class WebUrlNavigator : LinkOpener {
    private val urlState = MutableStateFlow<WebLink?>(null)

    /**
     * Null values are filtered out, so resetUrl clears the stored link without collectors ever
     * receiving null.
     */
    val url get() = urlState.filterNotNull()

    override fun open(url: String) {
        urlState.value = WebLink(url = url)
    }

    fun resetUrl() {
        urlState.value = null
    }
}
