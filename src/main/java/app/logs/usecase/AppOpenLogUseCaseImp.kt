/*
 * Logs an app-open event when the stored logs config enables it, attaching the active trip id and
 * install or update info derived from the last saved app version. Every execute call rewrites the
 * saved version to the current one, whether or not logging is enabled.
 */
package app.logs.usecase

import app.analytics8.ActionLogType as ActionLogType2
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2
import app.payment.usecase.ActionExecutor
import app.payment.usecase.OptionalLoader
import app.payment.usecase.ValueLoader
import app.text4.TextProvider
import app.update.AppOpenData as AppOpenData2
import app.update.InstallationInfo2
import app.update.UpdateInfo2
import app.version.AppVersionProvider

class AppOpenLogUseCaseImp(
    private val addLogActionLoggerUseCase: ActionExecutor,
    private val getLastVersionSavedUseCase: GetLastVersionSavedUseCase,
    private val updateLastVersionSavedUseCase: LastVersionUpdater,
    private val getLastAppLogsConfigUseCase: ValueLoader,
    private val getActiveTripIdUseCase: TextProvider,
) : OptionalLoader {

    override suspend fun execute() {
        if (!canLogAppOpen()) {
            // Saving here too means a later enabled open will not report this install or update.
            updateLastVersionSaved(AppVersionProvider.versionName)
            return
        }
        addLogActionLoggerUseCase.execute(
            action = ClientSideData2(
                actionLogType = ActionLogType2.TYPE_APP_OPEN,
                appOpenData = getAppOpenData()
            )
        )
    }

    private suspend fun canLogAppOpen(): Boolean {
        // A missing config, missing appOpen section or null enable flag all count as disabled.
        return getLastAppLogsConfig()?.appOpen?.enable == true
    }

    private suspend fun getAppOpenData(): AppOpenData2 {
        // Read before the overwrite below, or it would always match the current version.
        val lastVersionSaved = getLastVersionSavedUseCase.execute()
        val currentVersion = AppVersionProvider.versionName
        updateLastVersionSaved(currentVersion)
        return AppOpenData2(
            tripId = currentTripId(),
            installationInfo = if (lastVersionSaved == null) {
                InstallationInfo2(
                    version = currentVersion
                )
            } else null,
            updateInfo = if (lastVersionSaved != null && isVersionOlder(
                    version = lastVersionSaved,
                    otherVersion = currentVersion
                )
            ) {
                // Only an upgrade yields update info; a same or newer saved version yields neither
                // field.
                UpdateInfo2(
                    previousVersion = lastVersionSaved,
                    newVersion = currentVersion
                )
            } else null
        )
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    private fun currentTripId(): String {
        // With no active trip the id becomes an empty string.
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    /**
     * Compares dot-separated numeric parts left to right and returns true only when version is
     * strictly older, e.g. 1.2 vs 1.10 compares 2 with 10 and returns true.
     */
    private fun isVersionOlder(version: String, otherVersion: String): Boolean {
        val versionParts = version.split('.')
        val otherVersionParts = otherVersion.split('.')
        val maxLen = maxOf(versionParts.size, otherVersionParts.size)
        for (i in 0 until maxLen) {
            // Missing parts count as 0, so 1.2 and 1.2.0 compare equal and give false.
            val versionPart = versionParts.getOrNull(i)?.toInt() ?: 0
            val otherVersionPart = otherVersionParts.getOrNull(i)?.toInt() ?: 0
            if (versionPart > otherVersionPart) {
                return false
            } else if (versionPart < otherVersionPart) {
                return true
            }
        }
        return false
    }

    private suspend fun updateLastVersionSaved(version: String) {
        updateLastVersionSavedUseCase.execute(version)
    }
}
