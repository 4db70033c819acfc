/*
 * Reads push payload maps. It builds a view intent for MainActivity from the deeplink entry, or
 * returns null when there is none, and checks whether the target entry marks a bellaza push.
 */
package app.polling

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bellaza.presentation.ui.MainActivity

object PushIntentBuilder {

    const val TARGET_KEY = "target"
    const val TARGET_BELLAZA = "bellaza"
    const val DEEPLINK_KEY = "deeplink"

    fun buildContentIntent(context: Context, data: Map<String, String>): Intent? {
        val targetUri = data[DEEPLINK_KEY] ?: return null
        val browseIntent = Intent(context, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            this.data = Uri.parse(targetUri)
            // NEW_TASK lets the intent start from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        return browseIntent
    }

    fun isBellazaPush(data: Map<String, String>): Boolean {
        return data[TARGET_KEY] == TARGET_BELLAZA
    }

}
