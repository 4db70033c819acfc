/*
 * Draws a fixed-height header bar with a one-line title on the left and a ghost close button on
 * the right that calls onCloseClicked.
 */
package ratingandreview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import resources.BellazaIcons as AppIcons
import app.size.ButtonIconStyle
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun RatingAndReviewHeader(
    title: String,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // The caller's modifier is applied first, then full width, fixed height and horizontal padding
    // are chained on top of it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.paddings.p56)
            .padding(horizontal = AppTheme.paddings.p16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the button leaves, so a long title ends in an
        // ellipsis instead of pushing the button out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.large,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        CalbevanButton(
            type = ButtonType.Ghost,
            size = SizeLevel.Medium,
            buttonContent = ButtonIconStyle.CircleIconStyle(
                AppIcons.ic_bellaza_cross, AppTheme.colors.content.primary
            ),
            onClick = onCloseClicked
        )
    }
}
