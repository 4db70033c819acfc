package app.inappupdate

import apkinstall.ApkInstaller
import app.update.api.InAppUpdateRepository
import appinfo.AppInfoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ApkInstallUseCase(
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val apkHandler: ApkInstaller,
    private val xAgent: AppInfoProvider,
    private val redundantApkEliminatorUseCase: PatchFileCleaner
) {
    fun execute(): Flow<Unit> = inAppUpdateRepository.getPatchedApkPath()
        .filterNotNull()
        .map {
            if (xAgent.execute().market == "direct") {
                apkHandler.getApkVersionCode(it)?.let { versionCode ->
                    if (apkHandler.getMyAppVersionCode() < versionCode) {
                        apkHandler.installApk(it)
                    } else {
                        /*
                          Since a version is not higher than the app's own version it means
                          that the file not being used anymore hence will need to be deleted.
                        */
                        redundantApkEliminatorUseCase.execute()
                    }
                }
            }
        }
}
