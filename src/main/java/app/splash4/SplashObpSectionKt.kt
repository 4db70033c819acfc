/*
 * Renders a white no-connection label above two actions. The first is a pill-shaped row that calls
 * callSupport on the current Context when tapped; it shows an icon, a title and a phone number.
 * The second is a full-width primary retry button that invokes the caller's onRetry. The support
 * click is wired from LocalContext, so only retry needs a callback from the caller.
 */
package app.splash4

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.callSupport
import app.theme2.GalrotixTheme
import designsystem.button.ButtonContent
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.feature.splash.R

@Composable
fun SplashObpSection(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once here so the row's clickable can take a method reference bound to this Context.
    val context: Context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.no_connection),
            modifier = Modifier,
            color = Color.White,
            style = GalrotixTheme.typography.label.small,
        )
        // Modifier order matters here. Padding comes before clip and background, so the vertical
        // padding8 gap stays outside the pill and is not filled. Clickable comes after clip, so
        // its touch indication is bounded by the pill shape.
        Row(
            modifier = Modifier
                .padding(
                    vertical = GalrotixTheme.paddings.padding8,
                    horizontal = 0.dp
                )
                .clip(GalrotixTheme.shapes.pill)
                .background(GalrotixTheme.colors.surface.secondary)
                .height(52.dp)
                .clickable(onClick = context::callSupport),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative: a null contentDescription keeps it out of accessibility. Its
            // fixed 24dp width plus padding8 on each side sets the spacing before the title.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_obp_orange,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = GalrotixTheme.paddings.padding8)
                    .width(24.dp),
            )
            // Weight 1f gives the title all the width left over after the icon and number, which
            // pushes the phone number to the row's end.
            Text(
                text = stringResource(R.string.OBP_button_title),
                modifier = Modifier
                    .weight(1f),
                style = GalrotixTheme.typography.label.medium,
            )
            // Only end padding is set, so the number sits padding16 inside the pill's right edge
            // and is vertically centred by the row.
            Text(
                text = stringResource(R.string.OBP_phone_number),
                modifier = Modifier
                    .padding(
                        top = 0.dp,
                        start = 0.dp,
                        end = GalrotixTheme.paddings.padding16,
                        bottom = 0.dp
                    ),
                style = GalrotixTheme.typography.label.medium,
            )
        }
        // Retry does not touch the context; it only forwards the tap to onRetry.
        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = stringResource(id = R.string.splash_retrybtn)
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = onRetry
        )
    }
}
