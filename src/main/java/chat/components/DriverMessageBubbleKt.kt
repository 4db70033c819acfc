/*
 * Renders one incoming driver message as a row with an avatar slot on the start side and a bubble
 * column holding the message body, followed by its timestamp. The row is laid out inside WithLtr,
 * while text bodies are wrapped in WithRtl inside the bubble. The MessageContent subtype picks how
 * the body is drawn: selectable linkified text, an image that opens its link when one is set, or a
 * sticker. The time string is built once per timeEpoch and reused on later recompositions.
 */
package chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliTimeExpression
import app.chat.message.LinkifyText
import app.chat.message.emojiFontSize
import app.compose.trip.DriverPicture
import app.designsystem.extension.UrlImage
import app.designsystem.extension.conditional
import app.designsystem.extension.testTag
import app.designsystem.extension.visible
import app.theme2.GalrotixTheme
import app.view.util.openUrl
import chat.message.MessageContent
import chat.ui2.toStickerTypeUiModel
import app.compose.layout.WithLtr
import app.compose.layout.WithRtl

@Composable
fun DriverMessageBubble(
        driverPictureUrl: String,
        body: MessageContent,
        timeEpoch: Long,
        isVisible: Boolean,
        modifier: Modifier = Modifier,
) {
    // Keyed on timeEpoch, so the conversion runs again only when the epoch changes, not on every
    // recomposition caused by the other parameters.
    val timeText = remember(key1 = timeEpoch) {
        toJalaliTimeExpression(timeEpoch)
    }
    WithLtr {
        Row(
                modifier = modifier
                        .padding(top = GalrotixTheme.paddings.padding8, end = GalrotixTheme.paddings.padding40),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            // isVisible is applied only to this avatar box through the visible modifier; the
            // bubble and its timestamp are drawn either way.
            Box(
                    modifier = Modifier
                            .padding(end = GalrotixTheme.paddings.padding8)
                            .visible(isVisible),
                    contentAlignment = Alignment.Center
            ) {
                DriverPicture(
                        driverPictureUrl,
                        pictureSize = 32.dp
                )
            }
            // Computed before the Column because its modifier chain is built before the when below
            // matches the body, yet depends on the body type.
            val isSticker = body is MessageContent.StickerContent
            // The top-start corner is nearly square (2.dp against 16.dp on the other three), on
            // the side facing the avatar; clipping comes before the background, so the fill
            // follows the rounded shape.
            Column(
                    modifier = Modifier
                            .padding(top = GalrotixTheme.paddings.padding8)
                            .clip(
                                    RoundedCornerShape(
                                            topStart = 2.dp,
                                            topEnd = 16.dp,
                                            bottomEnd = 16.dp,
                                            bottomStart = 16.dp
                                    )
                            )
                            // Stickers are drawn without the bubble background
                            .conditional(Modifier.background(GalrotixTheme.colors.surface.accent), !isSticker),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Used as a statement, so a MessageContent subtype not listed here draws no body
                // and the bubble shows only the timestamp.
                when (body) {
                    is MessageContent.TextContent -> {
                        // Only the text is wrapped in WithRtl; image, sticker and timestamp stay
                        // under the outer WithLtr.
                        WithRtl {
                            SelectionContainer {
                                // The emoji size is derived from the message's own content, so it
                                // can differ from one message to the next.
                                LinkifyText(
                                        body.content,
                                        textStyle = GalrotixTheme.typography.body.small,
                                        textColor = GalrotixTheme.colors.content.onAccent,
                                        linkColor = GalrotixTheme.colors.content.onAccent,
                                        emojiSize = body.content.emojiFontSize(),
                                        modifier = Modifier
                                                .padding(
                                                        horizontal = GalrotixTheme.paddings.padding16,
                                                        vertical = GalrotixTheme.paddings.padding4
                                                )
                                )
                            }
                        }
                    }

                    is MessageContent.ImageContent -> {
                        // Read during composition because the click lambda below runs outside it
                        // and cannot read composition locals itself.
                        val context = LocalContext.current
                        // Copied to a local val so the null check below smart-casts it, letting
                        // the lambda pass a non-null link to openUrl.
                        val link = body.link
                        // With no link the plain Modifier adds nothing and the image is not
                        // clickable; the width is capped at 240.dp before the rounded clip.
                        UrlImage(
                                body.url,
                                modifier = Modifier
                                        .then(
                                                if (link == null)
                                                    Modifier
                                                else
                                                    Modifier.clickable {
                                                        openUrl(context, link)
                                                    }
                                        )
                                        .widthIn(max = 240.dp)
                                        .clip(GalrotixTheme.shapes.round2)
                        )
                    }

                    is MessageContent.StickerContent -> {
                        // Rendered at a fixed 128.dp and tagged with the message id; the third
                        // argument is passed as null.
                        body.toStickerTypeUiModel()
                                .Content(
                                        Modifier
                                                .testTag(body.id)
                                                .size(128.dp),
                                        body.url,
                                        null
                                )

                    }
                }
                // Drawn under every body type, stickers included, in the onAccent colour even
                // where the accent background is left out.
                Text(
                        text = timeText,
                        modifier = Modifier
                                .padding(
                                        horizontal = GalrotixTheme.paddings.padding16,
                                        vertical = GalrotixTheme.paddings.padding4
                                ),
                        color = GalrotixTheme.colors.content.onAccent,
                        style = GalrotixTheme.typography.body.xSmall
                )
            }

        }
    }
}
