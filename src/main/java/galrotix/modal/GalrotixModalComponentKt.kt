/*
 * Stacks a communication block in a full-width column on the primary surface colour: an optional
 * image, a scrollable paragraph, optional custom content and an optional action bar. Each slot
 * that is null is replaced by a fixed spacer (24, 16 and 32 dp), so the vertical rhythm stays the
 * same whichever slots are present. Preview renders the block with sample text, the default image
 * and a single-action bar.
 */
package galrotix.modal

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import androidx.compose.material.Text
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar

/**
 * Sample data only: it uses no custom content, so the 16 dp spacer appears between the paragraph
 * and the action bar.
 */
@Preview
@Composable
fun Preview() {
    GalrotixComunicationComponent(
        image = GalrotixModalImage.Default(
            icon = GalrotixTheme.icons.filled.image,
        ),
        galrotixParagraphConfig = GalrotixParagraphConfig(
            layout = TextAlignment.StartTextAlignment,
            title = "content.title",
            description = "description",
        ),
        content = null,
        actionBar = ActionBarConfig.SingleAction(
            action = {
                Text(
                    text = "Hola",
                    style = TextStyle(
                        color = GalrotixTheme.colors.content.secondary,
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier,
                )
            },
        ),
    )
}

@Composable
fun GalrotixComunicationComponent(
    modifier: Modifier = Modifier,
    image: GalrotixModalImage?,
    galrotixParagraphConfig: GalrotixParagraphConfig,
    content: (@Composable ColumnScope.() -> Unit)?,
    actionBar: ActionBarConfig?,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .background(GalrotixTheme.colors.surface.primary),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // If image is null, the safe call yields null and a 24 dp spacer keeps the top gap.
    image?.invoke() ?: Spacer(modifier = Modifier.size(24.dp))

    // weight gives the paragraph the column's leftover height, and shouldFillSpace decides whether
    // it must fill all of it or may be shorter. Inside that space, verticalScroll lets long text
    // scroll instead of pushing the action bar out, and focusable lets the scrolling text take
    // focus.
    GalrotixParagraph(
        config = galrotixParagraphConfig,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, galrotixParagraphConfig.shouldFillSpace)
            .verticalScroll(state = rememberScrollState())
            .focusable(),
        descriptionColor = GalrotixTheme.colors.content.tertiary,
    )

    // The content is invoked with this ColumnScope as receiver, so it can use Column modifiers
    // such as weight; when it is null, a 16 dp spacer is used instead.
    content?.invoke(this) ?: Spacer(modifier = Modifier.size(16.dp))

    // A null actionBar leaves a 32 dp bottom gap in place of the bar.
    actionBar?.let { GalrotixActionBar(galrotixActionBarConfig = it) } ?: Spacer(modifier = Modifier.size(32.dp))
}
