package bnpl.navigation

import android.content.Context
import androidx.navigation.NavHostController
import app.view.util.openUrl

/**
 * Opens the saved promotion url in the browser; nothing happens without one. A failure reaches
 * [onError] with its message.
 */
fun NavHostController.openPromotionUrl(url: String?, context: Context, onError: (String) -> Unit) {
    url ?: return
    runCatching { openUrl(context, url) }.onFailure { onError(it.message.orEmpty()) }
}
