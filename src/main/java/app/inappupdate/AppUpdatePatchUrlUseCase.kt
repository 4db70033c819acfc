/*
 * Builds a flow that asks the in-app update repository for a patch URL from the app's package
 * name, its version and a user id. It combines the repository's stored permission flag with app
 * config emissions. Nothing is requested until both flows have emitted at least once.
 */
package app.inappupdate

import app.config8.AppConfigRepository
import app.update.api.InAppUpdateRepository
import appinfo.AppInfoProvider
import apkinstall.PermissionState2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.Flow
import task.IntTask

class AppUpdatePatchUrlUseCase(private val inAppUpdateRepository: InAppUpdateRepository, private val xAgent: AppInfoProvider,private val appConfigDataStore: AppConfigRepository,private val permissionHandler: PermissionState2, private val getUserIdUseCase: IntTask){
    // Requests the patch URL once permission is granted and auto update is enabled in the app config
    fun execute(): Flow<Unit> {
        // False flags are dropped, and the live permission check runs again on each emission, so a
        // stored true is ignored while the permission is not actually granted.
        return inAppUpdateRepository.getUserGrantedPermissionState().filter { it && permissionHandler.isGranted()}
            .combine(appConfigDataStore.appConfigFlow().filter { it.autoAppUpdate.enable }){
            // combine reruns this block whenever either filtered flow emits after both have
            // emitted, so a new enabled config repeats the request.
            _, _ ->
                val appInfo = xAgent.execute()
                val packageName = appInfo.packageName
                val currentVersion = appInfo.appVersion
                val userId = getUserIdUseCase.execute()
                // The flow is of Unit, so collectors learn only that a request ran, not its
                // result.
                inAppUpdateRepository.getAppUpdatePatchUrl(packageName,currentVersion,userId)
        }
    }
}
