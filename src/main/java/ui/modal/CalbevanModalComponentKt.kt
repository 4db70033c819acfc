package ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actionbar.ActionBarConfig
import actionbar.CalbevanActionBar
import app.ui.paragraph.CalbevanParagraph
import app.ui.paragraph.CalbevanParagraphConfig
import app.shapes.CalbevanTheme

/**
 * A Composable function that creates the main content of a modal communication component.
 * It includes the modal image, paragraph, custom content, and an optional action bar.
 *
 * @param actionBarConfig Configuration for the action bar at the bottom of the modal, if any.
 * @param modalImage Optional image component to display at the top of the modal.
 * @param paragraphConfig Configuration for the paragraph text components.
 * @param content Optional custom content composable to display in the modal body.
 * @param modifier Modifier for additional styling and layout customization.
 */
@Composable
internal fun CalbevanCommunicationComponent(
    modifier: Modifier = Modifier,
    modalImage: ModalImage?,
    paragraphConfig: CalbevanParagraphConfig,
    content: (@Composable ColumnScope.() -> Unit)?,
    actionBarConfig: ActionBarConfig?,
) {
    // Uses the same surface color as the enclosing card, so the column blends into it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(CalbevanTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 24dp spacer takes the place of a missing image, so the text keeps a gap from the top
        // edge.
        modalImage?.invoke() ?: Spacer(modifier = Modifier.size(24.dp))
        // The weight gives the paragraph a bounded height, which lets its long text scroll while
        // the image and action bar stay in view. shouldFillSpace decides whether it stretches to
        // fill the remaining height.
        CalbevanParagraph(
            config = paragraphConfig,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, paragraphConfig.shouldFillSpace)
                .verticalScroll(rememberScrollState())
                .focusable(),
            descriptionColor = CalbevanTheme.colors.content.tertiary,
        )

        // Runs with the Column as receiver, so custom content can use ColumnScope modifiers. With
        // no content, a 16dp spacer separates the text from the action bar.
        content?.invoke(this) ?: Spacer(modifier = Modifier.size(16.dp))
        // With no config, the action bar is left out entirely and nothing takes its place.
        actionBarConfig?.let {
            CalbevanActionBar(
                actionBarConfig = actionBarConfig
            )
        }
    }
}
