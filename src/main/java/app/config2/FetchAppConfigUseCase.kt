/*
 * Asks the repository for a fresh app config and hands back its Result unchanged.
 */
package app.config2

import app.config3.AppConfig as AppConfig2
import app.repository.AppConfigRepository

open class FetchAppConfigUseCase constructor(private val applicationRepository: AppConfigRepository) {
    open suspend fun execute(): Result<AppConfig2> {
        return applicationRepository.fetchAppConfig()
    }
}
