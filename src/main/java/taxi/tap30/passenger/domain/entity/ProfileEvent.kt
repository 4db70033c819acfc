/*
 * Sealed base for profile events; its subclasses must share this module and package.
 */
package taxi.tap30.passenger.domain.entity

sealed class ProfileEvent {
}
