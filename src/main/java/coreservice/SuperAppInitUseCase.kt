package coreservice

import superapp.init.SuperAppInitRepository

/**
 * Tells whether the super-app init data (the service grid) is already loaded, so a start can go on
 * without waiting for init.
 */
class SuperAppInitUseCase(
    private val superAppInitRepository: SuperAppInitRepository,
) {
    fun execute(): Boolean = superAppInitRepository.serviceGrid != null
}
