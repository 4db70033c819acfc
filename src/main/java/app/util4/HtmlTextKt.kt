/*
 * Turns HTML into Compose text. htmlText parses the markup into a Spanned and reuses it while the
 * string is unchanged. spannedToAnnotatedString walks that Spanned's spans in order, passing a
 * running offset through processSpannedText, so plain gaps and styled runs land in one builder.
 * Bold and italic style spans get font styles, and URL spans get blue underlining plus a "URL"
 * string annotation.
 */
package app.util4

import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.text.HtmlCompat

@Composable
fun htmlText(html: String) =
    remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

/**
 * Appends the plain text before the span, then the span's styled text not yet appended. It returns
 * the offset reached so the next call continues from there.
 */
fun AnnotatedString.Builder.processSpannedText(
    spanned: Spanned, span: Any?, currentOffset: Int, text: String
): Int {
    val start = spanned.getSpanStart(span)
    val end = spanned.getSpanEnd(span)
    // Both values are clamped so text already appended is never added again and the substring is
    // never reversed: a span 5..9 at offset 7 appends 7..9, and a span 2..4 at offset 7 appends
    // nothing.
    val from = maxOf(start, currentOffset)
    val to = maxOf(end, from)

    // Append text up to the current span
    if (currentOffset < start) {
        append(text.substring(currentOffset, start))
    }

    when (span) {
        is StyleSpan -> {
            // Any other StyleSpan style, such as bold-italic, falls to the plain branch.
            if (span.style == android.graphics.Typeface.BOLD) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(text.substring(from, to))
                }
            } else if (span.style == android.graphics.Typeface.ITALIC) {
                withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                    append(text.substring(from, to))
                }
            } else {
                append(text.substring(from, to))
            }
        }

        is URLSpan -> {
            val url = span.url
            // The annotation is pushed before the styled append and popped after it, so it covers
            // exactly this span's text.
            pushStringAnnotation(tag = "URL", annotation = url)
            withStyle(
                SpanStyle(
                    color = Color.Blue,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(text.substring(from, to))
            }
            pop()
        }

        else -> append(text.substring(from, to))
    }

    return to
}

fun spannedToAnnotatedString(spanned: Spanned): AnnotatedString {
    val builder = AnnotatedString.Builder()
    var currentOffset = 0
    val originalText = spanned.toString()

    // Asking for Any returns spans of every type, in the order getSpans gives them.
    val spans = spanned.getSpans(0, originalText.length, Any::class.java)
    for (span in spans) {
        currentOffset = builder.processSpannedText(spanned, span, currentOffset, originalText)
    }

    // Append any remaining text after the last span
    if (currentOffset < originalText.length) {
        // Adds the text after the last span, or the whole text when there are no spans.
        builder.append(originalText.substring(currentOffset))
    }

    return builder.toAnnotatedString()
}
