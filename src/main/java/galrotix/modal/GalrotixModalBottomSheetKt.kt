/*
 * Shows a dismissible modal card over the whole screen. A full-size Box, inset 24 from the top and
 * tinted with backgroundColor, calls onDismiss on any tap that reaches it. Inside it, a rounded
 * Card placed by alignment (bottom centre by default) renders GalrotixComunicationComponent with
 * the same image, paragraph, content and action bar.
 */
package galrotix.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraphConfig
import designsystem.components.ActionBarConfig

/**
 * The caller's modifier is applied to the Card, not to the outer Box. The padding value only
 * insets the card on its left, right and bottom sides, so a card aligned to the top sits against
 * the Box's top edge.
 */
@Composable
fun GalrotixModalBottomSheet(
    image: GalrotixModalImage?,
    galrotixParagraphConfig: GalrotixParagraphConfig,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    actionBar: ActionBarConfig?,
    modifier: Modifier = Modifier,
    padding: Dp = GalrotixTheme.paddings.padding16,
    backgroundColor: Color = Color.Transparent,
    alignment: Alignment = Alignment.BottomCenter,
    onDismiss: () -> Unit = fun() {},
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(top = GalrotixTheme.paddings.padding24)
        .background(backgroundColor)
        .clickableWithNoRipple { onDismiss() },
    contentAlignment = Alignment.TopStart,
) {
    // align(alignment) overrides the Box's TopStart contentAlignment for this child, so the card's
    // position depends only on the alignment parameter.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .padding(bottom = padding)
            .align(alignment)
            // Consumes clicks on the card so they don't reach the dismissing background.
            .clickableWithNoRipple {},
        shape = GalrotixTheme.shapes.round20,
    ) {
        GalrotixComunicationComponent(
            image = image,
            galrotixParagraphConfig = galrotixParagraphConfig,
            content = content,
            actionBar = actionBar,
        )
    }
}
