/*
 * Reports true whenever the repository holds a non-null service grid, checked anew on each call.
 */
package app.superapp.usecase

import app.state3.Predicate2
import superapp.init.SuperAppInitRepository

class ServiceGridAvailability(private val superAppInitRepository: SuperAppInitRepository): Predicate2 {
    override fun execute(): Boolean {
        return superAppInitRepository.serviceGrid != null
    }

}
