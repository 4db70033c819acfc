/*
 * Builds the support screen, where the user picks which kind of support to reach. SupportScreen
 * stacks a fixed top bar, a hint line and a row of two equal-width SupportTile cards. The first
 * tile hands its tap to the caller through onCabSupportClick. The second tile calls the phoneCall
 * extension, which opens the dialer with a fixed number. The back action in the top bar is routed
 * to onPopBackstack.
 */
package app.profile.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.clickableWithNoRipple
import app.theme2.GalrotixTheme as AppTheme2
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun SupportScreen(
    onPopBackstack: () -> Unit,
    onCabSupportClick: () -> Unit
) {
    // The context is read here during composition because the click lambda below runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .background(AppTheme2.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GalrotixNewTopAppBar(
            behavior = TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onPopBackstack,
                title = stringResource(id = R.string.support),
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Expanded
            )
        )
        Text(
            text = stringResource(id = R.string.select_support_type),
            modifier = Modifier.padding(
                horizontal = AppTheme2.paddings.padding20,
                vertical = AppTheme2.paddings.padding8
            ),
            style = AppTheme2.typography.body.medium.copy(
                color = AppTheme2.colors.content.tertiary
            )
        )

        Row(
            modifier = Modifier.padding(
                horizontal = AppTheme2.paddings.padding16,
                vertical = AppTheme2.paddings.padding8,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The trailing onCabSupportClick is passed by position after named arguments, so it
            // binds to the fourth parameter, onClick.
            SupportTile(
                painter = painterResource(id = R.drawable.ic_car_artwork),
                title = stringResource(id = R.string.cab_rides),
                modifier = Modifier.weight(1f),
                onCabSupportClick
            )

            Spacer(modifier = Modifier.width(AppTheme2.paddings.padding16))

            SupportTile(
                painter = painterResource(id = R.drawable.ic_economy_peyk),
                title = stringResource(id = R.string.economy_peyk),
                modifier = Modifier.weight(1f),
            ) {
                // The number is passed without a scheme; phoneCall adds the tel: prefix itself.
                context.phoneCall(number = "02155501234")
            }
        }
    }
}

/**
 * Draws one rounded, tappable card with a 64 dp image above its title. If no onClick is given,
 * taps are accepted but do nothing.
 */
@Composable
fun SupportTile(
    painter: Painter,
    title: String,
    modifier: Modifier,
    onClick: () -> Unit = {
        // DO NOTHING
    }
) {
    // clickableWithNoRipple comes before clip, so taps are caught over the whole rectangular
    // bounds. The clip only shapes the background drawn after it.
    Box(
        modifier = modifier
            .clickableWithNoRipple(onClick = onClick)
            .clip(AppTheme2.shapes.round12)
            .background(AppTheme2.colors.surface.secondary),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = AppTheme2.paddings.padding12,
                vertical = AppTheme2.paddings.padding16,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painter,
                contentDescription = title,
                modifier = Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.height(AppTheme2.paddings.padding8))
            Text(
                text = title,
                style = AppTheme2.typography.body.small.copy(
                    color = AppTheme2.colors.content.primary
                )
            )
        }
    }
}

// Opens the dialer prefilled with the given number.
fun Context.phoneCall(number: String) {
    // ACTION_DIAL only shows the number in the dialer and leaves placing the call to the user, so
    // no call permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.setData(Uri.parse("tel:${number}"))
    // If no installed app handles the dial intent, startActivity throws ActivityNotFoundException,
    // and nothing here catches it.
    startActivity(intent)
}
