package ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import actionbar.ActionBarConfig
import app.ui.paragraph.CalbevanParagraphConfig
import app.shapes.CalbevanTheme

/**
 * A Composable function that creates a modal bottom sheet for displaying communication components.
 *
 * @param actionBarConfig Configuration for the action bar at the bottom of the sheet, if any.
 * @param modalImage Optional image component to display at the top of the sheet.
 * @param paragraphConfig Configuration for the paragraph text components.
 * @param content Optional custom content composable to display in the sheet body.
 * @param modifier Modifier for additional styling and layout customization.
 * @param onDismiss Callback function to handle dismiss action when clicking outside the sheet.
 * @param contentPadding Padding value for the outer contents.
 * @param backgroundColor Background color for the overlay.
 * @param alignment The alignment of the modal sheet within its parent container.
 */
@Composable
fun CalbevanModalBottomSheet(
    modalImage: ModalImage?,
    paragraphConfig: CalbevanParagraphConfig,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    actionBarConfig: ActionBarConfig?,
    modifier: Modifier = Modifier,
    contentPadding: Dp = CalbevanTheme.paddings.p16,
    backgroundColor: Color = Color.Transparent,
    alignment: Alignment = Alignment.BottomCenter,
    onDismiss: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition. With indication set to null, tapping
    // the backdrop shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Root container for the modal bottom sheet, that takes up the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = CalbevanTheme.paddings.p24)
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onDismiss,
            ),
        contentAlignment = Alignment.TopStart,
    ) {

        // Bottom sheet container
        val interactionSourceForCard = remember { MutableInteractionSource() }
        // The caller's modifier is applied first, then the margins and alignment. The alignment
        // parameter, not the Box's TopStart, decides where the card sits, and it defaults to the
        // bottom.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding)
                .padding(bottom = contentPadding)
                .align(alignment)
                .clickable(
                    interactionSource = interactionSourceForCard,
                    indication = null,
                    onClick = {
                        // An empty do-nothing lambda is needed because the card is clickable
                        // However we don't want to fire the onDismiss callback when inside the card
                    },
                ),
            shape = CalbevanTheme.shapes.r20,
            backgroundColor = CalbevanTheme.colors.surface.primary,
        ) {
            // Content of the modal, including image, paragraph, content, and action bar.
            CalbevanCommunicationComponent(
                modalImage = modalImage,
                paragraphConfig = paragraphConfig,
                content = content,
                actionBarConfig = actionBarConfig,
            )
        }
    }
}
