/*
 * Draws a system-generated chat message by branching on its content type: sticker, image or text.
 * Image and text messages become clickable and open their link only when the message carries one.
 * Text messages are wrapped in a localized template together with the send time.
 */
package chat.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliTimeExpression
import app.designsystem.extension.UrlImage
import app.designsystem.extension.testTag
import app.view.util.openUrl
import chat.message.MessageContent
import chat.ui2.toStickerTypeUiModel
import taxi.tap30.passenger.feature.ride.R

/**
 * timeEpoch is read only by the text branch, and modifier applies to the outer box, not the inner
 * content.
 */
@Composable
internal fun SystemChatMessage(body: MessageContent, timeEpoch: Long, modifier: Modifier = Modifier) {
        // The context is read here during composition, because the clickable lambdas below run
        // outside composition and cannot read LocalContext themselves.
        val context = LocalContext.current
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                when (body) {
                        is MessageContent.StickerContent -> {
                                // Stickers render at a fixed 128 dp square and are tagged with the
                                // message id for tests. A null onClick leaves them non-interactive
                                // even if other content types have links.
                                body.toStickerTypeUiModel().Content(
                                        modifier = Modifier
                                                .testTag(body.id)
                                                .size(128.dp),
                                        url = body.url,
                                        onClick = null
                                )
                        }
                        is MessageContent.ImageContent -> {
                                // Copying link into a local val lets the null check smart-cast it
                                // to non-null inside the click lambda.
                                val link = body.link
                                SystemChatImageMessage(
                                        url = body.url,
                                        modifier = Modifier.then(
                                                if (link != null) Modifier.clickable { openUrl(context, link) } else Modifier
                                        )
                                )
                        }
                        is MessageContent.TextContent -> {
                                // Keyed on timeEpoch, so the time string is formatted again only
                                // when the epoch changes, not on every recomposition.
                                val time = remember(timeEpoch) {
                                        toJalaliTimeExpression(timeEpoch)
                                }
                                val link = body.link
                                // The resource template combines the message text and formatted
                                // time into one string; the argument order must match the
                                // template's placeholders.
                                SystemChatTextMessage(
                                        text = stringResource(
                                                R.string.chat_system_message,
                                                body.content,
                                                time
                                        ),
                                        modifier = Modifier.then(
                                                if (link != null) Modifier.clickable { openUrl(context, link) } else Modifier
                                        )
                                )
                        }
                }
        }
}

/**
 * Width is capped at 320 dp, and FillBounds stretches the image to fill its bounds without keeping
 * the aspect ratio.
 */
@Composable
private fun SystemChatImageMessage(url: String, modifier: Modifier = Modifier) = UrlImage(
        url,
        modifier.widthIn(max = 320.dp),
        scale = ContentScale.FillBounds
)
