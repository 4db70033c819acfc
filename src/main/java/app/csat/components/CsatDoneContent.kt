/*
 * Shows the thank-you screen after a rating: a green tick in a tinted circle above a thanks label,
 * centred within the caller's modifier. One second after it appears, it reports completion through
 * onRateFinished. The timer runs apart from the layout, so what is drawn does not affect when the
 * callback fires.
 */
package app.csat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaIcons as AppIcons
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme
import kotlinx.coroutines.delay

@Composable
fun CSatDoneContent(
    onRateFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on Unit, so the one-second timer starts once when this content enters composition and
    // is not restarted on recomposition. If the content leaves composition first, the coroutine is
    // cancelled and onRateFinished is never called.
    LaunchedEffect(Unit) {
        delay(1000)
        onRateFinished()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CSatDoneIcon()
            Text(
                modifier = Modifier.padding(top = AppTheme.paddings.p16),
                text = stringResource(AppStrings.bellaza_thanks_for_your_feedback),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.label.large,
            )
        }
    }
}

@Composable
fun CSatDoneIcon() {
    // Clip comes before background so that the fill takes the circle shape. The p12 padding inside
    // it sets the ring of fill around the 34 dp icon.
    Box(
        modifier = Modifier
            .clip(AppTheme.shapes.circle)
            .background(AppTheme.colors.surface.positiveLight)
            .padding(AppTheme.paddings.p12),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(AppIcons.ic_bellaza_tick_fill_green),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            tint = AppTheme.colors.content.positive,
        )
    }
}
