/*
 * A closed set of payment outcomes: one shared success object, or a rejection with an optional
 * title.
 */
package taxi.tap30.passenger.domain.entity

sealed class PaymentStatus {
    object Successful : PaymentStatus()
    data class Rejected(val title: String?) : PaymentStatus()
}
