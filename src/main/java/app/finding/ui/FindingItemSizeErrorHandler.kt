/*
 * Prints the stack trace of errors raised while item sizes are collected.
 */
package app.finding.ui

internal class FindingItemSizeErrorHandler {
    fun handle(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
