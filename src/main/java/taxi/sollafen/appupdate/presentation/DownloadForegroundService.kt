/*
 * Downloads a patch file from the URL in a start intent inside an Android service and stores the
 * resulting path in the update repository. Each start command launches a coroutine on the IO
 * dispatcher that collects the download manager's state flow. The Initializing state promotes the
 * service to foreground with a progress notification, and InProgress refreshes that notification.
 * The service stops itself after completion, after a Failed state, or after an exception thrown by
 * the flow. All launched coroutines share one SupervisorJob that is cancelled in onDestroy.
 */
package taxi.sollafen.appupdate.presentation

import android.app.Service
import android.content.Intent
import android.os.IBinder
import apkinstall.ApkPatchDownloadManager
import apkinstall.ApkPatchDownloadManager.DownloadState
import apkinstall.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import ride.notification.AppNotifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.passenger.feature.appupdate.R
import app.update.api.InAppUpdateRepository

class DownloadForegroundService : Service(), KoinComponent {

    private val notifier: AppNotifier by inject()

    private val logger: AppLogger by inject()

    private val downloader: ApkPatchDownloadManager by inject()

    private val patchStore: InAppUpdateRepository by inject()

    /**
     * A SupervisorJob keeps one failing download coroutine from cancelling others started by later
     * start commands.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // If the intent lacks a "fileUrl" extra, nothing is launched and the service is never
        // moved to the foreground.
        intent?.getStringExtra("fileUrl")?.let { fileUrl ->
            scope.launch {
                downloader.downloadPatch(fileUrl)
                    .conflate()
                    .catch {
                        logger.logThrowable(it)
                        stopSelf()
                    }
                    .collect { state ->
                        when (state) {
                            is DownloadState.Initializing -> {
                                val notification = notifier.showDownloadProgress(
                                    title = getString(R.string.download_apk_file),
                                    progress = 0
                                )
                                // The service enters the foreground only once Initializing
                                // arrives; InProgress states only refresh the notification and do
                                // not call startForeground again.
                                startForeground(NOTIFICATION_ID, notification)
                            }

                            is DownloadState.Complete -> {
                                patchStore.setPatchPath(state.filePath)
                                stopSelf()
                            }

                            is DownloadState.Failed -> {
                                logger.logThrowable(state.error)
                                stopSelf()
                            }

                            is DownloadState.InProgress -> {
                                notifier.showDownloadProgress(
                                    title = getString(R.string.download_apk_file),
                                    progress = state.progress
                                )
                            }
                        }
                    }
            }
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it, so an
        // interrupted download is not restarted.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the shared job stops any download still being collected when the service is
        // destroyed.
        job.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val NOTIFICATION_ID = 1490
    }
}
