/*
 * Wraps a new Profile as a ProfileEvent subtype built through its no-argument constructor.
 */
package taxi.tap30.passenger.domain.entity

data class ProfileUpdateEvent(val newProfile: Profile) : ProfileEvent()
