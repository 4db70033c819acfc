/*
 * Implements GroupMoreRepository by handing each suspend call straight to
 * GroupMoreLocalDataSource, with no dispatcher switch. All state lives in that local source.
 */
package app.groupmore

import app.banner2.GroupMoreRepository
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState

class GroupMoreRepositoryImpl(
    private val local: GroupMoreLocalDataSource
) : GroupMoreRepository {

    override suspend fun getState(): GroupMoreState = local.computeState()

    override suspend fun onAnimationShown() = local.incrementAnimationCountIfNeeded()

    override suspend fun syncConfig(config: GroupMoreConfig) {
        local.syncWithRemoteConfig(config)
    }
}
