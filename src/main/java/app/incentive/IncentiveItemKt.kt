/*
 * Draws one incentive card: a row with a rounded background whose two-color horizontal gradient is
 * animated, holding a title bar above a progressive discount card with a button. Both gradient
 * colors come from the claimed flag and data.isReturnRide, so changing either input re-targets the
 * animations. The shared questTitleBarHeight state is only read here, as the title bar's starting
 * value.
 */
package app.incentive

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.discount.ui.GalrotixDiscountCard
import app.discount.ui.GalrotixDiscountCardConfig
import app.discount.ui.GalrotixDiscountCardType
import app.incentive.ui.IncentiveItemUIModel
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.superapp.R

@Composable
fun IncentiveItemContent(data: IncentiveItemUIModel, claimed: Boolean, questTitleBarHeight: MutableState<Float?>, onClick: () -> Unit) {
    // Start and end use the same linear 2000 ms tween with a 100 ms delay, so both gradient stops
    // move in step; the empty string is only the animation label.
    val startColor = animateColorAsState(incentiveStartColor(claimed, data.isReturnRide), tween(2000, 100, LinearEasing), "")
    val endColor = animateColorAsState(incentiveEndColor(claimed, data.isReturnRide), tween(2000, 100, LinearEasing), "")

    // IntrinsicSize.Max sizes the row to the largest intrinsic height of its children.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(
                shape = GalrotixTheme.shapes.round12,
                brush = Brush.horizontalGradient(colors = listOf(
                    startColor.value,
                    endColor.value
                ))
            )
            .padding(top = GalrotixTheme.paddings.padding2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = GalrotixTheme.paddings.padding4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The height is read at composition and may be null; this function never writes it.
            IncentiveItemTitleBar(data = data, unlocked = claimed, startValue = questTitleBarHeight.value)
            val discountCardData = GalrotixDiscountCardConfig(title = data.prizeTitle.value,
                description = data.prizeDescription.value,
                imagePlaceholder = {})

            GalrotixDiscountCard(
                type = GalrotixDiscountCardType.Progressive(config = discountCardData,
                    buttonTitle = stringResource(if (data.isReturnRide) R.string.incentive_more_details else R.string.get_reward),
                    onClick = onClick
                ),
                modifier = Modifier.padding(bottom = GalrotixTheme.paddings.padding4)
            )
        }
    }
}

@Composable
private fun incentiveStartColor(claimed: Boolean, evraLio: Boolean) = if (claimed) {
    GalrotixTheme.colors.surface.primary
} else if (evraLio) {
    Color(0xFFFFF2D9)
} else {
    GalrotixTheme.colors.content.primary
}

@Composable
private fun incentiveEndColor(claimed: Boolean, evraLio: Boolean) = if (claimed) {
    GalrotixTheme.colors.surface.primary
} else if (evraLio) {
    Color(0xFFFFCF70)
} else {
    GalrotixTheme.colors.content.primary
}
