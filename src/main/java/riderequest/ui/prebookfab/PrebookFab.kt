/*
 * Draws a pill-shaped orange button with an alarm-clock icon and a status label that slides in and
 * out beside the icon. The visible flag only controls the label; the card and icon stay on screen
 * either way. The label comes from PrebookFabComposables.originStatusLambda. The preview renders
 * the button through fabContentLambda in that same object, which in turn calls PrebookFab.
 */
package riderequest.ui.prebookfab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.text3.ColorPalette.orange100
import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.PassengerPreviewTheme
import taxi.tap30.passenger.core.R

@Composable
fun PrebookFab(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = AppTheme2.shapes.pill,
        colors = CardDefaults.cardColors(containerColor = orange100),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // Clipping to the pill shape before clickable keeps the click ripple inside the rounded
        // outline instead of the rectangular bounds.
        Row(
            modifier = Modifier
                .clip(shape = AppTheme2.shapes.pill)
                .clickable { onClick() }
                .background(orange100)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_alarm_clock),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = AppTheme2.colors.content.primary,
            )
            // On enter, a 300 ms fade from alpha 0 runs together with a horizontal expand at its
            // default spec, so the row widens while the label fades in. Exit mirrors this with a
            // fade to 0 and a horizontal shrink.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(
                    animationSpec = tween(300),
                    initialAlpha = 0f,
                ) +
                        expandHorizontally(),
                exit = fadeOut(
                    animationSpec = tween(300),
                    targetAlpha = 0f
                ) +
                        shrinkHorizontally(),
                content = PrebookFabComposables.originStatusLambda
            )
        }

    }
}

@Preview
@Composable
fun PrebookFabPreview() {
    PassengerPreviewTheme {
        // The receiver passed here is the scope PassengerPreviewTheme gives its content; it has to
        // be a ColumnScope to match fabContentLambda's receiver type.
        PrebookFabComposables.fabContentLambda.invoke(this)
    }

}
