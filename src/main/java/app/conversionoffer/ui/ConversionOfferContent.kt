package app.conversionoffer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.conversionoffer.ConversionOfferStripUIModel
import app.conversionoffer.TrafficMode
import app.designsystem.extension.UrlImage
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.findingdriver.R

@Composable
fun ConversionOfferInitialContent(
        model: ConversionOfferStripUIModel?,
        onButtonClick: () -> Unit
) {
    // A null model draws nothing, so the whole strip disappears instead of showing an empty card.
    model?.let {
        // Modifier order matters: both paddings come before the clip and clickable, so the circle
        // clip and the ripple cover only the inset area. Taps on the padding do nothing.
        Card(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(60.dp)
                    .padding(
                            horizontal = GalrotixTheme.paddings.padding36,
                            vertical = GalrotixTheme.paddings.padding2
                    )
                    .padding(bottom = GalrotixTheme.paddings.padding2)
                    .clip(GalrotixTheme.shapes.circle)
                    .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()
                    ) {
                        onButtonClick.invoke()
                    },
                shape = RoundedCornerShape(66.dp),
                backgroundColor = Color.White,
                elevation = 4.dp,
        ) {
            Row(
                    modifier = Modifier.padding(GalrotixTheme.paddings.padding8),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = when (model.type) {
                        TrafficMode.Normal -> {
                            Arrangement.Start
                        }
                        else -> {
                            Arrangement.Center
                        }
                    }
            ) {
                // The icon and the arrow are both fixed at 40dp, so only the title's length
                // changes the card's width under wrapContentWidth.
                UrlImage(model.startIcon, Modifier.size(40.dp), "")
                Text(
                        text = model.title,
                        style = GalrotixTheme.typography.label.small,
                        color = getTitleColor(model.type),
                        modifier = Modifier.padding(
                                horizontal = GalrotixTheme.paddings.padding4,
                                vertical = GalrotixTheme.paddings.padding8
                        )
                )
                Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .padding(GalrotixTheme.paddings.padding2),
                )
            }
        }
    }
}

@Composable
fun getTitleColor(trafficMode: TrafficMode): Color {
    // This when is an expression, so it must be exhaustive. A new TrafficMode value needs its own
    // branch here before this compiles.
    return when (trafficMode) {
        TrafficMode.Normal -> {
            GalrotixTheme.colors.content.primary
        }
    }
}
