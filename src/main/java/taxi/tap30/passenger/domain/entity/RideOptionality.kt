/*
 * Lists three levels of requirement; code that uses it decides their meaning.
 */
package taxi.tap30.passenger.domain.entity

enum class RideOptionality {
    REQUIRED, OPTIONAL, NOT_REQUIRED
}
