/*
 * Stores the given config through the repository and returns its Result without handling failure.
 */
package app.config2

import app.config3.AppConfig as AppConfig2
import app.repository.AppConfigRepository

open class UpdateAppConfigUseCase constructor(private val applicationRepository: AppConfigRepository) {
    open suspend fun execute(config: AppConfig2): Result<Unit> {
        return applicationRepository.updateAppConfig(config)
    }
}
