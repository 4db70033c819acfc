package ir.dorravo.internal.utils

/** Drops every character outside the ASCII range (header values must be ASCII). */
fun String.ignoreNonAsciiChars(): String = filter { it.code < 128 }
