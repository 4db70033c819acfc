/*
 * Draws a fixed 56dp header for a loyalty transactions screen: a star background image stretched
 * to full width, with a row laid over it holding a back button, a title, the star count and a
 * guide button. The composable keeps no state. The caller supplies the count and both click
 * callbacks, and each button passes its click straight to the matching callback.
 */
package loyalty.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import app.designsystem.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonIcon
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.loyalty.R

/**
 * The modifier applies only to the outer container, so callers can position or pad the whole bar
 * without changing the fixed height of the layers inside.
 */
@Composable
fun TransactionTitleBar(
    count: Int,
    onBackClick: () -> Unit,
    onStarGuideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shared height keeps the background image and the control row the same size, so the
    // controls stay vertically centred over the artwork. Changing this value moves both together.
    val height = 56.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Both children are stacked in this Box at the top-left, so the Row is drawn on top of the
        // image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null content description marks the background as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.bg_loyalty_stars),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon-only back button gets its spoken label from the close string, because
                // the button has no visible text.
                GalrotixButton(
                    type = ButtonType.Naked,
                    size = ImageSize.Medium,
                    content = ButtonContent.Circle(
                        icon = AppTheme2.icons.filled.arrowBack,
                    ),
                    modifier = Modifier,
                    contentColor = Color.White,
                    onClick = onBackClick,
                    contentDescription = stringResource(R.string.close),
                )

                Text(
                    text = stringResource(R.string.starts),
                    color = Color.White,
                    style = AppTheme2.typography.headline.small,
                )

                // Weight 1f gives this inner row all the width left over by the back button, the
                // title and the guide button. The star and count are then centred in that gap
                // instead of sitting right after the title.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_loyalty_star_white),
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp),
                        tint = Color.White,
                        contentDescription = null,
                    )

                    // The count is formatted with the design system's localized extension rather
                    // than shown as a raw Int.
                    Text(
                        text = count.localized(),
                        color = Color.White,
                        style = AppTheme2.typography.headline.xSmall,
                    )
                }

                // The guide button is a pill with a visible title and an info icon.
                GalrotixButton(
                    type = ButtonType.Naked,
                    size = ImageSize.Small,
                    content = ButtonContent.Pill(
                        title = stringResource(id = R.string.loyalty_transactions_starguide),
                        iconContent = ButtonIcon.ButtonIconVector(icon = Icons.Filled.Info),
                    ),
                    modifier = Modifier,
                    onClick = onStarGuideClick,
                    contentColor = Color.White,
                )
            }
        }
    }
}
