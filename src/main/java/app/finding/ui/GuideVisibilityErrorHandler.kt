/*
 * Prints the stack trace of errors raised by the guide visibility flow.
 */
package app.finding.ui

internal class GuideVisibilityErrorHandler {
    fun handle(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
