/*
 * Renders a destination's title and description in a padded column, or a shimmer placeholder while
 * isLoaded is false, animating the column's size when it switches between the two.
 */
package components3

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.destination.address.DestinationAddressDetailUiModel
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme

@Composable
fun DestinationAddressDetail(
    isLoaded: Boolean,
    uiModel: DestinationAddressDetailUiModel?,
    modifier: Modifier = Modifier,
) {
    // animateContentSize comes after padding, so the height change between the 90 dp placeholder
    // and the text lines is animated instead of jumping.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.paddings.p16)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isLoaded) {
            // A null model or null title falls back to a string resource, and the title is cut
            // with an ellipsis after one line.
            Text(
                text = uiModel?.title ?: stringResource(AppStrings.bellaza_selected_destination_title),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.large,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A null model or description becomes an empty string, so the spacer and this text
            // slot are still laid out, showing at most two lines.
            Text(
                text = uiModel?.description.orEmpty(),
                color = AppTheme.colors.content.secondary,
                style = AppTheme.typography.body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        } else {
            DestinationAddressDetailShimmer(Modifier.height(90.dp))
        }
    }
}
