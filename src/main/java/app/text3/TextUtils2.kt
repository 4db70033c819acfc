/*
 * Small text helpers: positional placeholder filling with spans, null checks, a locale ordinal
 * wrapper and a Compose Dp-to-pixel conversion.
 */
package app.text3

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Each pass rescans from the start and replaces the first flag with the next list entry, so "%s
 * and %s" with [a, b] becomes "a and b" with their spans kept.
 */
fun String.formatSpannableString(array: List<SpannableString>, flag: String = "%s"): CharSequence {
    var foundFlagIndex: Int
    val builder = SpannableStringBuilder(this)
    var count = 0
    do {
        foundFlagIndex = builder.indexOf(flag)
        if (foundFlagIndex != -1) {
            builder.replace(foundFlagIndex, foundFlagIndex + flag.length, array[count])
            count++
        }
    } while (foundFlagIndex != -1)
    return builder
}

fun isNotNull(value: Any?): Boolean = value != null
fun isNull(value: Any?): Boolean = value == null

fun toLocaleOrdinal(int: Int, locale: String): String = Ordinals.getOrdinal(int, locale)

@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { toPx() }
