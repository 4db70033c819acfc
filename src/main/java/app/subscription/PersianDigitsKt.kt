/*
 * Renders an Int in Persian digits by mapping each decimal character of its text to the matching
 * Persian numeral.
 */
package app.subscription

fun Int.toPersianDigits(): String {
    // Minus signs fall through unchanged.
    return this.toString()
        .map { char ->
            when (char) {
                '0' -> '۰'
                '1' -> '۱'
                '2' -> '۲'
                '3' -> '۳'
                '4' -> '۴'
                '5' -> '۵'
                '6' -> '۶'
                '7' -> '۷'
                '8' -> '۸'
                '9' -> '۹'
                else -> char
            }
        }
        .joinToString("")
}
