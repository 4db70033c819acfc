/*
 * Reads the group-more state from its repository on every suspend invoke, with no caching in
 * between.
 */
package app.superapp.usecase

import app.banner2.GroupMoreRepository
import taxi.tap30.passenger.domain.entity.appconfig.GroupMoreState

class GroupMoreStateProvider(
    private val repository: GroupMoreRepository
) {
    suspend operator fun invoke(): GroupMoreState = repository.getState()
}
