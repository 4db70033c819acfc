package ir.sollafen.yadegar.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b10.PatchStateStore
import d10.InstallGate
import e10.InstallGateSettings
import e10.PatchState
import g10.PatchScheduler
import org.koin.core.component.KoinComponent

class InstallGateWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  companion object {
    const val WORK_NAME = "yadegar_install_gate"
    const val KEY_APK_PATH = "apk_path"
    const val KEY_RETRY_COUNT = "retry_count"

    private fun resolveInstallGate(worker: InstallGateWorker): InstallGate =
      worker.getKoin().scopeRegistry.rootScope.get(InstallGate::class, null, null)

    private fun resolveSettings(worker: InstallGateWorker): InstallGateSettings =
      worker.getKoin().scopeRegistry.rootScope.get(InstallGateSettings::class, null, null)

    private fun resolveStateStore(worker: InstallGateWorker): PatchStateStore =
      worker.getKoin().scopeRegistry.rootScope.get(PatchStateStore::class, null, null)
  }

  private val installGate: InstallGate by lazy { resolveInstallGate(this) }
  private val stateStore: PatchStateStore by lazy { resolveStateStore(this) }
  private val settings: InstallGateSettings by lazy { resolveSettings(this) }

  override suspend fun doWork(): Result {
    val apkPath = inputData.getString(KEY_APK_PATH)
      ?: return Result.failure()

    // A missing count reads as 0. After that, the count changes only through the result.retryCount
    // that InstallGate hands back.
    val retryCount = inputData.getInt(KEY_RETRY_COUNT, 0)
    Log.e("YadegarDebug", "InstallGateWorker | apkPath=$apkPath | retryCount=$retryCount")
    val result = installGate.execute(apkPath, retryCount)
    Log.e("YadegarDebug", "InstallGateWorker | result=$result")
    stateStore.saveState(result)

    when (result) {
      is PatchState.WaitingForForeground -> {
        Log.e("YadegarDebug", "InstallGateWorker | app in foreground, waiting | nextRetry=${result.retryCount}")
        // Waiting goes through PatchScheduler with the settings delay rather than through
        // Result.retry, so this run itself ends in success.
        PatchScheduler.scheduleInstallGateWork(
          applicationContext,
          apkPath,
          result.retryCount,
          settings.installGateRetryDelayMinutes,
        )
      }

      is PatchState.InstallReady -> {
        Log.e("YadegarDebug", "InstallGateWorker | scheduling install")
        PatchScheduler.scheduleInstallWork(applicationContext, apkPath)
      }

      else -> {
        Log.e("YadegarDebug", "InstallGateWorker | unexpected result=$result")
      }
    }
    return Result.success()
  }
}
