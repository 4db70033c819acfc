/*
 * Renders a text frame as a column aligned top and start, padded above and below by the frame type
 * (Standard by default), while the content builds its composable for that same type.
 */
package designsystem.textframe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.PassengerPreviewTheme

@Composable
public fun TextFrame(
    content: TextFrameContent,
    modifier: Modifier = Modifier,
    type: TextFrameType = TextFrameType.Standard,
) {
    // The content is resolved for the frame type before the column is laid out.
    val frameContent = content.content(type)
    Column(
        modifier = modifier.padding(
            top = type.topPadding(),
            bottom = type.bottomPadding(),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        frameContent()
    }
}

/**
 * The preview draws the shared sample content inside the preview theme and a column.
 */
@Composable
internal fun TextFramePreview() = PassengerPreviewTheme { Column { textFramePreviewContent() } }
