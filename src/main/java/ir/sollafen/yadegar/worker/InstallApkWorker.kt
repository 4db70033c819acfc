package ir.sollafen.yadegar.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b10.PatchStateStore
import d10.PatchInstaller
import e10.PatchState
import org.koin.core.component.KoinComponent

class InstallApkWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  companion object {
    const val WORK_NAME = "yadegar_install_apk"
    const val KEY_APK_PATH = "apk_path"

    private fun resolveInstaller(worker: InstallApkWorker): PatchInstaller =
      worker.getKoin().scopeRegistry.rootScope.get(PatchInstaller::class, null, null)

    private fun resolveStateStore(worker: InstallApkWorker): PatchStateStore =
      worker.getKoin().scopeRegistry.rootScope.get(PatchStateStore::class, null, null)
  }

  private val installer: PatchInstaller by lazy { resolveInstaller(this) }
  private val stateStore: PatchStateStore by lazy { resolveStateStore(this) }

  override suspend fun doWork(): Result {
    val apkPath = inputData.getString(KEY_APK_PATH)
      ?: return Result.failure()

    Log.e("YadegarDebug", "InstallApkWorker | apkPath=$apkPath | attempt=$runAttemptCount")

    val currentState = stateStore.state.value
    // Checking the stored state first stops a second run from starting an install while one is in
    // progress or after one has finished.
    if (currentState is PatchState.Installed || currentState is PatchState.Installing) {
      Log.e("YadegarDebug", "InstallApkWorker | skipping, state=$currentState")
      return Result.success()
    }

    val result = installer.execute(apkPath)
    Log.e("YadegarDebug", "InstallApkWorker | result=$result")
    stateStore.saveState(result)

    // Because runAttemptCount counts from 0, runs 0 to 2 retry. Run 3 returns success and leaves
    // Patched in the store.
    if (result is PatchState.Patched && runAttemptCount < 3) {
      Log.e("YadegarDebug", "InstallApkWorker | retrying")
      return Result.retry()
    }
    return Result.success()
  }
}
