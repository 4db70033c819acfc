/*
 * Shows a full-size column that stays empty unless showRetry is true, in which case a wide primary
 * pill button sits at its bottom edge and calls getLoyaltyHome when tapped. The caller sets the
 * size and position through modifier, because the inner column only fills what the outer box is
 * given.
 */
package loyalty.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyHomeLoading(
    showRetry: Boolean,
    getLoyaltyHome: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer takes all the leftover height, which pushes the retry button down to the
            // bottom instead of the top.
            Box(modifier = Modifier.weight(1f))
            // When showRetry is false nothing follows the spacer, so the column stays blank.
            if (showRetry) {
                GalrotixButton(
                    type = ButtonType.Primary,
                    size = ImageSize.Large,
                    content = ButtonContent.Pill(
                        title = stringResource(R.string.retry)
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    onClick = getLoyaltyHome
                )
            }
        }
    }
}
