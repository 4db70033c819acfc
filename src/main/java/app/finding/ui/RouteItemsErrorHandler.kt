/*
 * Error sink for the route flow, which only prints the stack trace.
 */
package app.finding.ui

fun RouteItemsErrorHandler(t: Throwable) {
    t.printStackTrace()
}
