package app.logs.usecase

import app.logging2.AppConfigRepository

/**
 * Stores the app version that GetLastVersionSavedUseCase reads back on the next app open.
 */
open class LastVersionUpdater(
    private val actionLoggerRepository: AppConfigRepository
) {
    open suspend fun execute(version: String) {
        actionLoggerRepository.updateLastVersionSaved(version)
    }
}
