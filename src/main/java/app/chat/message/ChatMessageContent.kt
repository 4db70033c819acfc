/*
 * Models a chat message body as a closed set of variants that each draw themselves, so a message
 * bubble can call Content with its colors without checking which kind it holds. Text is shown as
 * selectable, linkified text with emoji sizing. Stickers are handed to their StickerType at a
 * fixed 128 dp square. Images load from a URL and are capped at 240 dp wide. Text and image
 * variants take an optional link, and when one is present, tapping the element opens it through
 * openUrl.
 */
package app.chat.message

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.designsystem.extension.UrlImage
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme as AppTheme2
import app.view.util.openUrl

@Immutable
sealed interface ChatMessageContent {

    /**
     * Of the shown variants, only TextContent reads colors, for its text color.
     */
    @Composable
    fun Content(modifier: Modifier = Modifier, colors: ChatMessageColors)

    data class TextContent(
        val text: String,
        val link: String? = null,
    ) : ChatMessageContent {
        @Composable
        override fun Content(modifier: Modifier, colors: ChatMessageColors) {
            // The context is read here during composition because the click lambda is not
            // composable and cannot read LocalContext itself.
            val context = LocalContext.current
            SelectionContainer {
                LinkifyText(
                    text = text,
                    textStyle = AppTheme2.typography.body.small,
                    textColor = colors.contentTextColor(),
                    linkColor = AppTheme2.colors.surface.accent,
                    emojiSize = text.emojiFontSize(),
                    modifier = Modifier
                        .then(
                            link?.let { href ->
                                Modifier.clickable { openUrl(context, href) }
                            } ?: Modifier,
                        )
                        .padding(horizontal = AppTheme2.paddings.padding16, vertical = AppTheme2.paddings.padding4),
                )
            }
        }
    }

    data class StickerContent(
        val stickerId: String,
        val url: String,
        val type: StickerType,
    ) : ChatMessageContent {
        @Composable
        override fun Content(modifier: Modifier, colors: ChatMessageColors) {
            type.Content(
                Modifier.testTag(stickerId).size(128.dp),
                url,
                null,
            )
        }
    }

    data class ImageContent(
        val url: String,
        val link: String? = null,
    ) : ChatMessageContent {
        @Composable
        override fun Content(modifier: Modifier, colors: ChatMessageColors) {
            val context = LocalContext.current
            UrlImage(
                url,
                Modifier
                    .then(
                        link?.let { href ->
                            Modifier.clickable { openUrl(context, href) }
                        } ?: Modifier,
                    )
                    .widthIn(max = 240.dp)
                    .clip(AppTheme2.shapes.round2),
            )
        }
    }
}
