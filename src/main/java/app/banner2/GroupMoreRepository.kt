package app.banner2

import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreConfig
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState

/**
 * Tracks the group-more animation state and keeps it in line with the app config.
 */
interface GroupMoreRepository {
    suspend fun getState(): GroupMoreState

    suspend fun onAnimationShown()

    suspend fun syncConfig(groupMoreConfig: GroupMoreConfig)
}
