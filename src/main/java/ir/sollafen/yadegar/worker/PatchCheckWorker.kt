package ir.sollafen.yadegar.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import b10.PatchStateStore
import d10.PermissionChecker
import d10.UpdateChecker
import e10.PatchState
import g10.PatchScheduler
import org.koin.core.component.KoinComponent

class PatchCheckWorker(
  context: Context,
  params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

  companion object {
    const val WORK_NAME = "yadegar_patch_check"

    private fun resolveUpdateChecker(worker: PatchCheckWorker): UpdateChecker =
      worker.getKoin().scopeRegistry.rootScope.get(UpdateChecker::class, null, null)

    private fun resolvePermissionChecker(worker: PatchCheckWorker): PermissionChecker =
      worker.getKoin().scopeRegistry.rootScope.get(PermissionChecker::class, null, null)

    private fun resolveStateStore(worker: PatchCheckWorker): PatchStateStore =
      worker.getKoin().scopeRegistry.rootScope.get(PatchStateStore::class, null, null)
  }

  private val permissionChecker: PermissionChecker by lazy { resolvePermissionChecker(this) }
  private val updateChecker: UpdateChecker by lazy { resolveUpdateChecker(this) }
  private val stateStore: PatchStateStore by lazy { resolveStateStore(this) }

  override suspend fun doWork(): Result {
    val currentState = stateStore.state.value
    Log.e("YadegarDebug", "PatchCheckWorker | currentState=$currentState | canStartNewUpdate=${currentState.canStartNewUpdate()}")
    // canStartNewUpdate is a member of the stored state, so PatchState decides which states block
    // a new check.
    if (!currentState.canStartNewUpdate()) {
      Log.e("YadegarDebug", "PatchCheckWorker | skipping, cannot start new update")
      return Result.success()
    }

    val permissionState = permissionChecker.execute()
    Log.e("YadegarDebug", "PatchCheckWorker | permissionState=$permissionState")
    // Only the PermissionNeeded outcome is saved here. Any other permission result is dropped and
    // the update check runs.
    if (permissionState is PatchState.PermissionNeeded) {
      stateStore.saveState(permissionState)
      return Result.success()
    }

    val patchState = updateChecker.execute()
    Log.e("YadegarDebug", "PatchCheckWorker | patchState=$patchState")
    // The update result is stored before the download is scheduled, so the download stage reads
    // this state rather than an older one.
    stateStore.saveState(patchState)
    if (patchState is PatchState.DownloadPending) {
      Log.e("YadegarDebug", "PatchCheckWorker | scheduling download")
      PatchScheduler.scheduleDownloadWork(applicationContext, patchState.url)
    }

    return Result.success()
  }
}
