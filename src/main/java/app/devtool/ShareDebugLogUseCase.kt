/*
 * Turns the log file into a content URI through FileProvider and opens the system chooser with a
 * send intent that carries it. The work switches to the main dispatcher because startActivity is
 * called there.
 */
package app.devtool

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

class ShareDebugLogUseCase() {

    private fun File.toUri(activity: Activity): Uri {
        return FileProvider.getUriForFile(
            /* context = */ activity,
            /* authority = */ "${activity.packageName}.provider",
            /* file = */ this
        )
    }

    suspend fun execute(activity: Activity, debugLogFile: File?) {
        coroutineScope {
            withContext(Dispatchers.Main) {
                val uri = debugLogFile?.toUri(activity = activity)
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "*/*"
                    // When the file is null, the intent is sent without an attachment but still
                    // carries the subject.
                    uri?.let {
                        putExtra(Intent.EXTRA_STREAM, it)
                    }
                    putExtra(Intent.EXTRA_SUBJECT, "Android Bug Report:\n\n_____________\n\n\n")
                    // Lets the receiving app read the content URI without holding storage
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Share logcat file"))
            }
        }
    }
}
