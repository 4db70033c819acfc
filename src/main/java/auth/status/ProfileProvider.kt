package auth.status

import taxi.tap30.passenger.domain.entity.Profile

/**
 * Gives the profile saved on the device, or null when none is saved.
 */
interface ProfileProvider {
    fun get(): Profile?
}
