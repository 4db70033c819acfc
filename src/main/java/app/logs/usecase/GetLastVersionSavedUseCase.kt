/*
 * Returns the last app version saved by the repository, or null when none is saved yet.
 */
package app.logs.usecase

import app.logging2.AppConfigRepository

open class GetLastVersionSavedUseCase(
    private val actionLoggerRepository: AppConfigRepository
) {
    open suspend fun execute(): String? {
        return actionLoggerRepository.getLastVersionSaved()
    }

}
