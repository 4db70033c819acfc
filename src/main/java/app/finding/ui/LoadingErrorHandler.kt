/*
 * Error sink for the loading flow, which only prints the stack trace.
 */
package app.finding.ui

fun LoadingErrorHandler(t: Throwable) {
    t.printStackTrace()
}
