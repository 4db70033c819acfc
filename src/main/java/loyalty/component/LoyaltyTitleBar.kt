/*
 * Builds a top bar 56dp tall with a back button on the start side that calls onBackClick, then the
 * title text, then a star icon and a second label pushed to the end edge. The two labels come from
 * different sources: title is shown exactly as passed, while the end label is resolved from the
 * titleRes resource id through localized(). Nothing is remembered between recompositions, and
 * every value comes from the parameters and GalrotixTheme.
 */
package loyalty.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.button.GalrotixButton
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyTitleBar(
    title: String,
    titleRes: Int,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The naked circular button takes its accessibility label from the R.string.close
            // resource, not from any back-related string.
            GalrotixButton(
                onClick = onBackClick,
                content = ButtonContent.Circle(
                    icon = GalrotixTheme.icons.filled.arrowBack,
                    iconTint = GalrotixTheme.colors.content.primary
                ),
                type = ButtonType.Naked,
                size = ImageSize.Medium,
                modifier = Modifier,
                contentDescription = stringResource(id = R.string.close)
            )

            Text(
                text = title,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.headline.small
            )

            // The weighted spacer takes all the leftover width, which pushes the star group to the
            // end edge and leaves the row's centered arrangement no spare space to distribute.
            Spacer(Modifier.weight(1f))

            Row(
                modifier = Modifier.padding(end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_loyalty_star_white),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp),
                    tint = GalrotixTheme.colors.content.primary
                )
                // titleRes is treated as a resource id and is resolved again here on every
                // recomposition, separately from the plain title string.
                val localizedTitle = titleRes.localized()
                Text(
                    text = localizedTitle,
                    color = GalrotixTheme.colors.content.primary,
                    style = GalrotixTheme.typography.headline.xSmall
                )
            }
        }
    }
}
