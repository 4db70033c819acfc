/*
 * Runs the patch-apply stage. It takes a patch file path from its input, passes the path to
 * PatchApplier, and records the returned PatchState in PatchStateStore. Only a Patched result on
 * Android 12 (API S) or newer moves the chain on, by handing the resulting APK path to the
 * install-gate stage.
 */
package ir.sollafen.yadegar.worker

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b10.PatchStateStore
import d10.PatchApplier
import e10.PatchState
import g10.PatchScheduler
import org.koin.core.component.KoinComponent

class ApplyPatchWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  companion object {
    const val WORK_NAME = "yadegar_apply_patch"
    const val KEY_PATCH_PATH = "patch_path"

    private fun resolveApplier(worker: ApplyPatchWorker): PatchApplier =
      worker.getKoin().scopeRegistry.rootScope.get(PatchApplier::class, null, null)

    private fun resolveStateStore(worker: ApplyPatchWorker): PatchStateStore =
      worker.getKoin().scopeRegistry.rootScope.get(PatchStateStore::class, null, null)
  }

  /**
   * Both dependencies come from Koin's root scope on first use inside doWork, not when WorkManager
   * constructs the worker.
   */
  private val applier: PatchApplier by lazy { resolveApplier(this) }
  private val stateStore: PatchStateStore by lazy { resolveStateStore(this) }

  override suspend fun doWork(): Result {
    val patchPath = inputData.getString(KEY_PATCH_PATH)
      ?: return Result.failure()

    Log.e("YadegarDebug", "ApplyPatchWorker | patchPath=$patchPath")
    val result = applier.execute(patchPath)
    Log.e("YadegarDebug", "ApplyPatchWorker | result=$result")
    // The result is saved whatever it is, so the store holds the applier's outcome even when no
    // next stage follows.
    stateStore.saveState(result)

    if (result is PatchState.Patched && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      Log.e("YadegarDebug", "ApplyPatchWorker | scheduling install gate | apkPath=${result.apkPath}")
      PatchScheduler.scheduleInstallGateWork(applicationContext, result.apkPath)
    }
    // Success is returned for every applier outcome, so WorkManager never retries this stage
    // itself.
    return Result.success()
  }
}
