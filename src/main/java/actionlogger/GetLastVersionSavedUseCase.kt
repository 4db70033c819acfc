/*
 * Reads the repository's last saved version string, which may be null.
 */
package actionlogger

import actionloggerrepository.ActionLoggerRepository

class GetLastVersionSavedUseCase(
    private val actionLoggerRepository: ActionLoggerRepository,
) {

    fun execute(): String? {
        return actionLoggerRepository.lastVersionSaved
    }
}
