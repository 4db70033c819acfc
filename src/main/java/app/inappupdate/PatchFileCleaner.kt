/*
 * Deletes the downloaded patch file and the patched APK whose paths the repository has kept, then
 * clears those stored paths. Nothing is deleted or cleared unless both paths are present.
 */
package app.inappupdate

import apkinstall.AppLogger
import apkinstall.FileHandler
import app.update.api.InAppUpdateRepository
import kotlinx.coroutines.flow.firstOrNull

class PatchFileCleaner(private val inAppUpdateRepository: InAppUpdateRepository, private val fileHandler: FileHandler, private val apkPatchLogger: AppLogger){
    suspend fun execute(){
        val patchFilePath = inAppUpdateRepository.getPatchPath().firstOrNull() ?: return // Return if paths aren't available
        val patchedFilePath = inAppUpdateRepository.getPatchedApkPath().firstOrNull() ?: return

        // Each deletion is wrapped separately, so a failure on the first is only logged and the
        // second still runs.
        kotlin.runCatching { fileHandler.deleteFile(patchFilePath) }.onFailure {
            apkPatchLogger.logThrowable(it)
        }
        kotlin.runCatching { fileHandler.deleteFile(patchedFilePath) }.onFailure {
            apkPatchLogger.logThrowable(it)
        }
        // Runs even when a deletion failed, so paths of files that could not be removed are
        // forgotten too.
        inAppUpdateRepository.clearPersistedFilePaths()
    }
}
