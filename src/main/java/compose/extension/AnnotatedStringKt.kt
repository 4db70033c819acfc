package compose.extension

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This string with its format placeholder (`%1$s` or `%s`) replaced by [argument], drawn in
 * [style]; the rest of the text keeps the default style.
 */
fun String.annotatedString(argument: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
    appendReplacedString(this@annotatedString, argument, style)
}
