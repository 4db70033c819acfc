/*
 * Removes every character the regex \s matches, so the string keeps no whitespace.
 */
package app.text2

fun String.removeSpace(): String {
    return replace(Regex("\\s"), "")
}
