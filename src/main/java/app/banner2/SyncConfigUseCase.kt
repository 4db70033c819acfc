/*
 * Hands a GroupMoreConfig to the repository's syncConfig and suspends until it returns.
 */
package app.banner2

import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig

class SyncConfigUseCase(private val repo: GroupMoreRepository) {
    suspend operator fun invoke(config: GroupMoreConfig) {
        repo.syncConfig(config)
    }
}
