/*
 * Runs a command asynchronously and hands its CommandResult to the given continuation.
 */
package interactor.command

import result.CommandResult
import payment.PaymentStatus

interface SuspendCommand {
    suspend fun execute(): PaymentStatus?
}
