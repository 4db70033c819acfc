/*
 * Represents a passenger's share as cash, debit or credit, each holding a Long amount.
 */
package app.payment.model

sealed class PassengerShare {
    abstract val passengerShare: Long

    /**
     * Groups the non-cash kinds so callers can match them together.
     */
    sealed class DigitalShare : PassengerShare() {
        data class Debit(override val passengerShare: Long) : DigitalShare()
        data class Credit(override val passengerShare: Long, val provider: String?) :
            DigitalShare()
    }

    data class Cash(override val passengerShare: Long) : PassengerShare()
}
