/*
 * Draws a received chat message as a rounded bubble kept to the absolute left, with selectable,
 * link-aware text above a formatted timestamp. A full-width outer row gives a weighted inner row
 * all width except a fixed 80dp spacer on the right, so the bubble never reaches that edge.
 * Colors, paddings and text styles come from the app theme.
 */
package safetychat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.android.ext.toJalaliTimeExpression
import app.chat.message.LinkifyText
import app.chat.message.emojiFontSize
import app.theme2.GalrotixTheme as AppTheme2

@Composable
fun SafetyReceiverMessageBubble(text: String, time: Long, modifier: Modifier = Modifier)
{
    // Keyed on time, so the timestamp string is rebuilt only when time changes, not on every
    // recomposition.
    val timeFormatted = remember(time) {
        toJalaliTimeExpression(time)
    }
    // Corners follow layout direction while placement uses absolute left, so in right-to-left
    // layouts the 2dp corner lands at the bottom left.
    val receiverBubbleShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp,
        bottomEnd = 2.dp,
        bottomStart = 16.dp
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.Left,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this row the width left after the 80dp spacer; the bubble then sizes to
        // its content up to that limit.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Absolute.Left,
            verticalAlignment = Alignment.Top,
        ) {
            // Clip comes before background so the fill follows the rounded shape, and padding
            // comes last so it insets the text inside the colored area.
            Column(
                modifier = Modifier
                    .clip(receiverBubbleShape)
                    .background(AppTheme2.colors.surface.secondary)
                    .padding(
                        start = AppTheme2.paddings.padding16,
                        top = AppTheme2.paddings.padding4,
                        end = AppTheme2.paddings.padding16,
                        bottom = AppTheme2.paddings.padding4,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SelectionContainer {
                    // The emoji size is derived from the message text itself.
                    LinkifyText(
                        text = text,
                        textStyle = AppTheme2.typography.body.small,
                        textColor = AppTheme2.colors.content.primary,
                        linkColor = AppTheme2.colors.content.onAccent,
                        emojiSize = text.emojiFontSize(),
                        modifier = Modifier,
                    )
                }
                // Absolute left alignment keeps the timestamp on the left edge of the bubble in
                // either layout direction.
                Text(
                    modifier = Modifier
                        .align(alignment = AbsoluteAlignment.Left)
                        .padding(top = AppTheme2.paddings.padding2),
                    text = timeFormatted,
                    color = AppTheme2.colors.content.disable,
                    style = AppTheme2.typography.body.xSmall,
                )
            }
        }
        // This fixed gap caps the bubble's width on every screen.
        Spacer(modifier = Modifier.width(80.dp))
    }
}
