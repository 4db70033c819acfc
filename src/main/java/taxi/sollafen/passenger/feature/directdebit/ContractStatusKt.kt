/*
 * Contract status flags; isEnabled is exactly the negation of isInactive, so any status other than
 * Inactive counts as enabled.
 */
package taxi.sollafen.passenger.feature.directdebit

val Contract.isActive: Boolean
    get() = status == Contract.Status.Active

val Contract.isEnabled: Boolean
    get() = status != Contract.Status.Inactive

val Contract.isInactive: Boolean
    get() = status == Contract.Status.Inactive
