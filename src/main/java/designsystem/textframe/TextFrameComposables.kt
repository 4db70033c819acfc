/*
 * Defines a composable lambda, run with a ColumnScope receiver, that stacks sample TextFrame calls
 * top to bottom and aligned to the start. The samples pair each content shape (title with
 * description, title only, description only) with either the Standard or the Compact type. The
 * calls share no state, and their order only sets their vertical position.
 */
package designsystem.textframe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * The frames sit in their own Column, and the caller's column places that Column as a single
 * child.
 */
internal val textFramePreviewContent: @Composable ColumnScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextFrame(
            content = TextFrameContent.TitleAndDescription(
                title = "عنوان را وارد کنید",
                description = "توضیحات لیست"
            ),
            type = TextFrameType.Standard
        )

        TextFrame(
            content = TextFrameContent.JustTitle(
                title = "عنوان را وارد کنید"
            ),
            type = TextFrameType.Standard
        )

        // This has the same content as the first frame but uses Compact, so comparing the two
        // shows the effect of the type alone.
        TextFrame(
            content = TextFrameContent.TitleAndDescription(
                title = "عنوان را وارد کنید",
                description = "توضیحات لیست"
            ),
            type = TextFrameType.Compact
        )

        TextFrame(
            content = TextFrameContent.JustDescription(
                description = "عنوان را وارد کنید",
            ),
            type = TextFrameType.Standard
        )

        // This pairs with the previous frame: the content is the same and only the type differs.
        TextFrame(
            content = TextFrameContent.JustDescription(
                description = "عنوان را وارد کنید",
            ),
            type = TextFrameType.Compact
        )

        // when title text color need to be override
        TextFrame(
            content = TextFrameContent.JustTitle(
                title = "عنوان را وارد کنید",
                color = Color.Red
            ),
            type = TextFrameType.Compact
        )
    }
}
