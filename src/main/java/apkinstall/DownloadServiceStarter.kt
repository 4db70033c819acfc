/*
 * Starts the download foreground service with the URL in the "fileUrl" extra. From API 26 on it
 * uses startForegroundService, which that version requires for background starts.
 */
package apkinstall

import android.content.Context
import android.content.Intent
import android.os.Build
import taxi.sollafen.appupdate.presentation.DownloadForegroundService

class DownloadServiceStarter(private val context: Context) : AppLauncher {
    override fun start(url: String) {
        val intent = Intent(context, DownloadForegroundService::class.java)
        intent.putExtra("fileUrl", url)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
