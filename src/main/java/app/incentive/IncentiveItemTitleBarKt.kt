/*
 * Draws the title row of an incentive item: a localized title and, when the model asks for one, a
 * lock or unlock icon, both coloured by whether the item is a return ride. If startValue is given,
 * the row height is animated toward it over three seconds. Otherwise the row keeps its natural
 * height.
 */
package app.incentive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.architecture.StringResource
import app.incentive.ui.IncentiveItemUIModel
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.designsystem.extension.conditional
import compose.extension.localized
import compose.extension.toDp
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun IncentiveItemTitleBar(
    data: IncentiveItemUIModel,
    unlocked: Boolean,
    startValue: Float? = null
) {
    // Keyed on startValue, so the clip flag is rebuilt whenever startValue changes. It is true
    // only while a startValue is given.
    val abHeightClip = remember(startValue) {
        mutableStateOf(startValue != null)
    }

    // Not keyed, so the starting value comes only from the first composition. Later startValue
    // changes animate from the current value instead of jumping.
    val value =
        remember {
            Animatable(
                initialValue = startValue ?: 135f
            )
        }
    // Restarts on each startValue change. For example, going from 100 to 60 eases the height from
    // wherever it is toward 60 over 3000 ms. When startValue becomes null the target is 135, but
    // the clip flag is then false.
    LaunchedEffect(key1 = startValue) {
        value.animateTo(
            targetValue = startValue ?: 135f,
            animationSpec = tween(
                durationMillis = 3000,
            ),
            initialVelocity = 200f,
        )
    }

    // Reading value.value here recomposes the row on every animation frame. The animated height is
    // tied to the clip flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .conditional(
                Modifier.height(value.value.toDp()),
                abHeightClip.value
            )
            .padding(
                horizontal = GalrotixTheme.paddings.padding6,
                vertical = 0.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val title: String = data.title.value.localized()

        // weight(1f) gives the title all spare width, which pushes the icon to the trailing end.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = GalrotixTheme.paddings.padding8,
                    vertical = GalrotixTheme.paddings.padding6,
                )
                .weight(1f),
            text = title,
            style = GalrotixTheme.typography.headline.xSmall,
            color = if (data.isReturnRide) {
                GalrotixTheme.colors.content.primary
            } else {
                GalrotixTheme.colors.surface.primary
            },
        )
        if (data.shouldShowLock) {
            // Padding comes after size, so the horizontal padding is taken out of the 30 dp box
            // and shrinks the drawn icon.
            Icon(
                modifier = Modifier
                    .size(
                        30.dp
                    )
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding8,
                        vertical = 0.dp,
                    ),
                painter = painterResource(
                    if (unlocked) {
                        R.drawable.ic_unlock
                    } else {
                        R.drawable.ic_lock
                    }
                ),
                contentDescription = null,
                tint = if (data.isReturnRide) {
                    // A return ride uses a fixed ARGB literal instead of a theme colour.
                    Color(0xFFE49E15)
                } else {
                    GalrotixTheme.colors.surface.primary
                },
            )
        }
    }
}

@Composable
@Preview
fun IncentiveItemTitleBarPreview() {
    PassengerPreviewTheme {
        // Passes unlocked as true and no startValue, so the unlock icon shows if the lock is
        // enabled, and the height is not clipped.
        IncentiveItemTitleBar(data = IncentiveItemUIModel(StringResource.Text("جایزه"), StringResource.Text("جایزه"), StringResource.Text("سفر برو جایزه بگیر"), false, false, true), true)
    }
}
