/*
 * Stores the given version string as the repository's last saved version, with no checks on it.
 */
package actionlogger

import actionloggerrepository.ActionLoggerRepository

class UpdateLastVersionSavedUseCase(
    private val actionLoggerRepository: ActionLoggerRepository,
) {
    fun execute(version: String) {
    actionLoggerRepository.updateLastVersionSaved(version)
    }
}
