/*
 * Joins SpanPart items into one SpannableStringBuilder, attaching each SpannedText's span to its
 * own text; parts of any other type are skipped.
 */
package span

import android.text.SpannableStringBuilder
import android.text.Spanned

fun appendSpan(b: SpannableStringBuilder, span: Any, spanText: String) {
    // Exclusive-exclusive: text inserted later at either edge of this range stays outside the
    // span.
    b.append(spanText, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun List<SpanPart>.combineSpan(): SpannableStringBuilder {
    val b = SpannableStringBuilder()
    forEach {
        when (it) {
            is SpannedText -> {
                appendSpan(b, it.span, it.spanText)
            }
        }
    }
    return b
}
