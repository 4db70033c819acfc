/*
 * A suspending refresh contract in which callers may leave out the message argument.
 */
package payment.directdebit

interface Refresher {

    suspend fun execute(message: String = "")
}
