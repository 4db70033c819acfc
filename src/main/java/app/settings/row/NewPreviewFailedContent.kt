/*
 * Shows a compact loading-error paragraph above a naked, medium-sized retry button with a leading
 * icon. The composable keeps no state of its own and forwards taps to the caller's onRetryClicked.
 */
package app.settings.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.size.ButtonContent
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.ui.paragraph.CalbevanParagraph
import app.ui.paragraph.CalbevanParagraphConfig
import app.ui.paragraph.ParagraphLayout

@Composable
fun NewPreviewFailedContent(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    // Horizontal centering only moves the button, because the paragraph fills the width and aligns
    // its own text to the start.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = CalbevanTheme.paddings.p24, vertical = CalbevanTheme.paddings.p8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The paragraph is a compact, start-aligned description that wraps inside the column's
        // horizontal padding; its second parameter is passed positionally as null.
        CalbevanParagraph(
            config =
                CalbevanParagraphConfig(
                    layout = ParagraphLayout.Start,
                    null,
                    description = stringResource(BellazaStrings.bellaza_loading_error),
                    compact = true
                ),
            modifier = Modifier.fillMaxWidth()
        )
        // The caller's lambda is passed straight through as onClick. This composable adds no
        // loading or disabled state, so any guard against repeated taps is left to the caller or
        // the button.
        CalbevanButton(
            type = ButtonType.Naked,
            size = SizeLevel.Medium,
            buttonContent =
                ButtonIconStyle.PillIconStyle(
                    title = stringResource(BellazaStrings.bellaza_try_again),
                    iconContent = ButtonContent.LeadingIconContent(BellazaIcons.ic_bellaza_arrow_circlepath)
                ),
            onClick = onRetryClicked
        )
    }
}
