/*
 * A closed set of two rider roles: Driver and CoRider.
 */
package widgets

sealed class RiderRole {
    data object Driver : RiderRole()
    data object CoRider : RiderRole()
}
