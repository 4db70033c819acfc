package ir.sollafen.yadegar.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b10.PatchStateStore
import d10.PatchDownloader
import e10.PatchState
import g10.PatchScheduler
import org.koin.core.component.KoinComponent

class DownloadPatchWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  companion object {
    const val WORK_NAME = "yadegar_download_patch"
    const val KEY_PATCH_URL = "patch_url"

    private fun resolveDownloader(worker: DownloadPatchWorker): PatchDownloader =
      worker.getKoin().scopeRegistry.rootScope.get(PatchDownloader::class, null, null)

    private fun resolveStateStore(worker: DownloadPatchWorker): PatchStateStore =
      worker.getKoin().scopeRegistry.rootScope.get(PatchStateStore::class, null, null)
  }

  private val downloader: PatchDownloader by lazy { resolveDownloader(this) }
  private val stateStore: PatchStateStore by lazy { resolveStateStore(this) }

  override suspend fun doWork(): Result {
    // Without a URL the work fails outright and is not retried.
    val patchUrl = inputData.getString(KEY_PATCH_URL)
      ?: return Result.failure()

    val currentState = stateStore.state.value
    Log.e("YadegarDebug", "DownloadPatchWorker | currentState=$currentState | url=$patchUrl")

    // This guard keeps a rerun or a duplicate request from downloading again once a later stage
    // has begun. DownloadPending and any other state fall through to a fresh download.
    if (currentState is PatchState.Downloaded || currentState is PatchState.Patched ||
      currentState is PatchState.InstallReady || currentState is PatchState.Installed
    ) {
      Log.e("YadegarDebug", "DownloadPatchWorker | skipping, already past download stage")
      return Result.success()
    }

    val result = downloader.execute(patchUrl)
    Log.e("YadegarDebug", "DownloadPatchWorker | result=$result")
    stateStore.saveState(result)

    when (result) {
      is PatchState.Downloaded -> {
        Log.e("YadegarDebug", "DownloadPatchWorker | scheduling patch work | patchPath=${result.patchPath}")
        PatchScheduler.schedulePatchWork(applicationContext, result.patchPath)
      }
      is PatchState.DownloadPending -> {
        Log.e("YadegarDebug", "DownloadPatchWorker | retry needed | attempt=$runAttemptCount")
        // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry. The fourth run, attempt 3,
        // falls through to success, with DownloadPending left saved in the store.
        if (runAttemptCount < 3) return Result.retry()
      }
      else -> Unit
    }
    return Result.success()
  }
}
