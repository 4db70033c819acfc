/*
 * Shows a thank-you screen: a green tick inside a round, tinted badge, with a message label under
 * it, centred in a padded column. The block given to LaunchOnce also waits 2000 ms and then calls
 * progressAnimationFinished on the view model returned by the lambda.
 */
package app.crowdsourcing.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import compose.extension.LaunchOnce
import crowdsourcingdialog.CrowdsourcingViewModel
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import kotlinx.coroutines.delay

@Composable
fun CrowdSourcingDoneContent(
    crowdsourcingViewModel: () -> CrowdsourcingViewModel,
    modifier: Modifier = Modifier,
) {
    LaunchOnce {
        // delay suspends the coroutine without blocking the UI thread, so the screen stays drawn
        // while it waits. progressAnimationFinished runs only after the full 2000 ms have passed.
        delay(2000)
        crowdsourcingViewModel().progressAnimationFinished()
    }

    Column(
        modifier = modifier.padding(CalbevanTheme.paddings.p16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here. clip comes before background, so the fill is cut to a
        // circle. padding comes after background, so the p12 space sits inside the coloured area,
        // around the 34 dp icon.
        Box(
            modifier = Modifier
                .clip(CalbevanTheme.shapes.circle)
                .background(CalbevanTheme.colors.surface.positiveLight)
                .padding(CalbevanTheme.paddings.p12),
            contentAlignment = Alignment.Center,
        ) {
            // With contentDescription set to null, accessibility services skip the icon, and the
            // label below carries the meaning.
            Icon(
                painter = painterResource(BellazaIcons.ic_bellaza_tick_fill_green),
                contentDescription = null,
                modifier = Modifier
                    .size(34.dp),
                tint = CalbevanTheme.colors.content.positive,
            )
        }

        // The top padding is the only gap between the badge and the label, because the column uses
        // Arrangement.Top with no spacing.
        Text(
            text = stringResource(BellazaStrings.bellaza_thanks_for_your_contribution),
            modifier = Modifier.padding(top = CalbevanTheme.paddings.p16),
            color = CalbevanTheme.colors.content.primary,
            style = CalbevanTheme.typography.label.large,
        )
    }
}
