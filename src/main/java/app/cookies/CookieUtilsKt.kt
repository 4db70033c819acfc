/*
 * Adds emptiness checks to Cookie and Domain by testing their wrapped strings.
 */
package app.cookies

fun Cookie.isEmpty() = value.isEmpty()

fun Domain.isEmpty() = value.isEmpty()
