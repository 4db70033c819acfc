/*
 * Builds a patched APK from the installed app's APK and each non-null stored patch, then saves the
 * output file's path in the repository. If the app APK path or either created file is null, that
 * emission ends without patching or saving anything.
 */
package app.inappupdate

import apkinstall.ApkInstaller
import apkinstall.FileHandler
import app.update.api.InAppUpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class ApkPatchUseCase(
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val fileHandler: FileHandler,
    private val apkHandler: ApkInstaller
) {
    fun execute(): Flow<Unit> = inAppUpdateRepository.getPatchPath()
        .filterNotNull()
        .map { patch ->
            apkHandler.getAppApkPath()?.let { appSource ->
                fileHandler.createFile("patchedApk.apk")?.let { patched ->
                    fileHandler.createFile("temp.tmp")?.let { temp ->
                        apkHandler.patchApk(
                            appSource, patch, patched, temp
                        ).also {
                            // Any non-zero code counts as failure: the stored paths are cleared
                            // before the exception ends the flow, so setPatchedApkPath is never
                            // reached.
                            if (it != 0) {
                                inAppUpdateRepository.clearPersistedFilePaths()
                                throw Exception("Failed to patch version with code $it")
                            }
                        }
                        inAppUpdateRepository.setPatchedApkPath(patched)
                    }
                }
            }
        }
}
