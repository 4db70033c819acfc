/*
 * Prints the stack trace of errors raised by the auto-open mode flow.
 */
package app.finding.ui

internal class GiveUpMitigatorErrorHandler {
    fun handle(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
