package app.chat.message

import android.util.Patterns
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit

/**
 * Message text in which every web address is shown in linkColor and opens when tapped; the rest
 * of the text uses textColor. emojiSize is the font size of the whole text (larger for a message
 * of one or two emoji, see emojiFontSize).
 */
@Composable
fun LinkifyText(
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    linkColor: Color,
    emojiSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    val annotated = remember(text, linkColor) {
        buildAnnotatedString {
            val matcher = Patterns.WEB_URL.matcher(text)
            var last = 0
            while (matcher.find()) {
                append(text.substring(last, matcher.start()))
                val url = matcher.group()
                // Addresses written without a scheme open as https.
                val target = if (url.contains("://")) url else "https://$url"
                withLink(LinkAnnotation.Url(target, TextLinkStyles(style = SpanStyle(color = linkColor)))) {
                    append(url)
                }
                last = matcher.end()
            }
            append(text.substring(last))
        }
    }
    BasicText(
        text = annotated,
        modifier = modifier,
        style = textStyle.copy(color = textColor, fontSize = emojiSize),
    )
}
