/*
 * Returns the repository's isExternalApplication answer unchanged, adding no logic of its own.
 */
package g9

import app.repository.AppConfigRepository

open class IsExternalApplicationUseCase(
    private val applicationRepository: AppConfigRepository
) {
    open fun execute(): Boolean {
        return applicationRepository.isExternalApplication()
    }
}
