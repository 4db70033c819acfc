package compose.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle

/**
 * Appends [string] with its format placeholder (`%1$s` or `%s`) replaced by [amount], drawn in
 * [style]; the text around the placeholder keeps the builder's current style. A string without a
 * placeholder is appended as it is.
 */
fun AnnotatedString.Builder.appendReplacedString(
    string: String,
    amount: String,
    style: SpanStyle,
) {
    val placeholder = listOf("%1\$s", "%s").firstOrNull { string.contains(it) }
    if (placeholder == null) {
        append(string)
        return
    }
    val index = string.indexOf(placeholder)
    append(string.substring(0, index))
    withStyle(style) { append(amount) }
    append(string.substring(index + placeholder.length))
}
