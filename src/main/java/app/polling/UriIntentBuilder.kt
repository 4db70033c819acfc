package app.polling

import android.content.Intent
import android.net.Uri

/**
 * Builds the click intent of a push notification whose data names a link: the link is opened
 * with a view intent, so the app's deep-link handler (or a browser, for web links) takes it.
 */
object UriIntentBuilder {

    fun getUriIntent(uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, uri).apply {
            // Started from a notification, outside any activity task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
