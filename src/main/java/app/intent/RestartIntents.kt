package app.intent

import android.content.Context
import android.content.Intent

/**
 * An intent that opens the app's launcher activity on a fresh task, as a cold start would; null
 * when the package has no launcher activity.
 */
fun Context.getRestartApplicationIntent(): Intent? =
    packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
        Intent.makeRestartActivityTask(launchIntent.component)
    }
