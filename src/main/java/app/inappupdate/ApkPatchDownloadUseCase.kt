/*
 * Starts a download through the launcher for each patch URL the repository emits, unless a patch
 * path is already stored.
 */
package app.inappupdate

import apkinstall.AppLauncher
import app.update.api.InAppUpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class ApkPatchDownloadUseCase(
    private val inAppUpdateRepository: InAppUpdateRepository,
    private val downloadServiceHandler: AppLauncher
) {
    /**
     * Only the first emission of getPatchPath is read per URL, so an empty flow or a null value
     * still allows downloading.
     */
    fun execute(): Flow<Unit> = inAppUpdateRepository.getApkPatchUrl()
        .filter {
            // Only download when no patch file has been stored yet
            inAppUpdateRepository.getPatchPath().firstOrNull()?.value.isNullOrEmpty()
        }
        .map {
            downloadServiceHandler.start(it)
        }
}
