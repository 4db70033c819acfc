/*
 * Returns the intent's data URI as a string, only for VIEW intents, else null.
 */
package app.deeplink2

import android.content.Intent

fun getViewUri(
    intent: Intent?
): String? {
    return intent
        ?.takeIf { it.action == Intent.ACTION_VIEW }
        ?.data
        ?.toString()
}
