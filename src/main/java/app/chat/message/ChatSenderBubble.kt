/*
 * Draws one sent message as a rounded bubble: the message content sits above a status row that
 * shows the formatted time and a retry action. Stickers get no bubble background. Size changes are
 * animated. A separate helper picks a larger font for text that is a single emoji or a pair of
 * emoji.
 */
package app.chat.message

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import app.android.ext.toJalaliTimeExpression

import app.designsystem.extension.conditional

import app.theme2.GalrotixTheme

import emoji.EmojiDetector


@Composable
fun GalrotixChatSenderBubble(
    content: ChatMessageContent,
    createdAt: Long,
    onRetryClick: () -> Unit,
    status: ChatMessageStatus,
    colors: ChatMessageColors,
    modifier: Modifier = Modifier
) {
    // Keyed on createdAt, so the time is formatted again only when the timestamp changes, not on
    // every recomposition.
    val timeText = remember(createdAt) {
        toJalaliTimeExpression(createdAt)
    }
    // Sticker content is the one case that skips the background fill below.
    val isNotSticker = content !is ChatMessageContent.StickerContent

    // The end padding holds the bubble away from the trailing edge. animateContentSize smooths any
    // change in the bubble's measured size.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .padding(end = GalrotixTheme.paddings.padding40)
            .animateContentSize()
    ) {
        // The clip comes before the background, so the fill is cut to the rounded shape. Only the
        // bottomStart corner is nearly square, at 2 dp against 16 for the other corners.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                content.Content(colors = colors)
                PassengerChatMessageStatus(
                    state = status,
                    formattedTime = timeText,
                    colors = colors,
                    onRetryClick = onRetryClick
                )
            },
            modifier = Modifier
                .padding(top = GalrotixTheme.paddings.padding8)
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 16.dp,
                        bottomStart = 2.dp
                    )
                )
                // Stickers are drawn without a bubble background
                .conditional(
                    Modifier.background(colors.backgroundColor()),
                    isNotSticker
                )
        )
    }
}

@Composable
fun String.emojiFontSize(): TextUnit {
    val typography = GalrotixTheme.typography
    // Keyed only on the string. If the typography changes while the string stays the same, the old
    // size is kept.
    return remember(this) {
        with(typography) {
            when {
                // The single-emoji check runs first and gets the large headline size. Two emoji
                // get the medium headline size. Anything else falls back to small body text.
                EmojiDetector.isSingleEmoji(this@emojiFontSize) -> headline.large.fontSize
                EmojiDetector.isDoubleEmoji(this@emojiFontSize) -> headline.medium.fontSize
                else -> body.small.fontSize
            }
        }
    }
}
