/*
 * Gives a closed set of failure kinds that each carry a message; the HTTP kind also holds a
 * ShahkarError, and two kinds default to an empty message.
 */
package taxi.tap30.passenger.domain.entity

sealed class ShahkarExceptionType(open val message: String) {
    class ShahkarNetworkException(override val message: String) : ShahkarExceptionType(message)

    class ShahkarHttpException(val shahkarError: ShahkarError, override val message: String = "") :
        ShahkarExceptionType(message)

    class Unknown(override val message: String = "") : ShahkarExceptionType(message)
}
