/*
 * Prints the stack trace of errors raised by the guide-text visibility flow.
 */
package app.finding.ui

internal class GuideTextVisibilityErrorHandler {
    fun handle(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
