/*
 * Draws a ride status card: a title, an optional subtitle and an optional row of pill action
 * buttons, with a remote image in the bottom end corner. All colours, the subtitle line limit and
 * the button style come from RideStatusState. Clicks on a button pass its RideStatusOption to
 * onAction. When imageConfig has an overlay image, it blinks on and off over the primary image.
 */
package app.ride.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import kotlinx.collections.immutable.ImmutableList
import app.architecture.StringResource
import app.theme2.GalrotixTheme
import app.designsystem.extension.ContentScale2
import app.designsystem.extension.ImageOptions
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.localized
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.mirrorBasedOnLocale
import designsystem.button.ButtonContent
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.core.compose.R
import app.ui.theme.buttonText

/**
 * The subtitle and actions are optional. The card keeps at least 72.dp of height, which matches
 * the image slot's laid-out height.
 */
@Composable
fun GalrotixRideStatus(title: StringResource, subtitle: StringResource?, state: RideStatusState, actions: ImmutableList<RideStatusOption>, imageConfig: ImageConfig, modifier: Modifier = Modifier, onAction: (RideStatusOption.() -> Unit)? = null){

    // mergeSemantics gives accessibility services one description for the whole card, built from
    // the title and subtitle, rather than separate text nodes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .background(
                brush = state.backgroundColorBrush,
                shape = GalrotixTheme.shapes.topRound16
            )
            .mergeSemantics(contentDescription = getRideStatusContentDescription(title.value, subtitle?.value)),
        contentAlignment = Alignment.TopStart
    ) {

        Column(modifier = Modifier.fillMaxWidth()) {

            Spacer(modifier = Modifier.height(18.dp))

            // The 76.dp end padding keeps the text from running fully under the image that
            // RideImage aligns to the bottom end.
            Column(
                modifier = Modifier.padding(start = GalrotixTheme.paddings.padding20, end = 76.dp, bottom = GalrotixTheme.paddings.padding16),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {

                Text(
                    modifier = Modifier.testTag("IN_RIDE_RIDE_STATUS"),
                    text = title.value.localized(),
                    color = state.titleTextColor,
                    style = GalrotixTheme.typography.label.large
                )

                // When subtitle is null, both its 2.dp spacer and its Text are left out. Otherwise
                // the text is cut to state.maxLines lines and ends with an ellipsis.
                if (subtitle != null){
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        modifier = Modifier.testTag("IN_RIDE_ARRIVAL_TIME"),
                        text = subtitle.value.localized(),
                        color = state.descriptionTextColor,
                        style = GalrotixTheme.typography.body.medium,
                        maxLines = state.maxLines,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // With an empty actions list, no row and no 12.dp spacer are added, so the card ends
            // at the text column's 16.dp bottom padding.
            if (actions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {

                    actions.forEach {

                        GalrotixButton(
                            type = state.actionButtonType, size = ImageSize.Small, content = ButtonContent.Pill(title = it.buttonText.value, iconContent = it.iconContent),
                            onClick = { onAction?.invoke(it) },
                            backgroundColor = state.actionButtonBackgroundColor
                        )

                    }
                }

            }

        }

        // The image is declared after the Column, so the Box draws it on top of the text and
        // buttons.
        RideImage(image = imageConfig.primaryImage)

        // flag flips every 750 ms, so the overlay is shown for 750 ms and hidden for 750 ms, a 1.5
        // s cycle. The effect starts once when this block enters composition and is cancelled when
        // it leaves. If overlayImage becomes null, the flag state is dropped with the block.
        imageConfig.overlayImage?.let{
            var flag by remember { mutableStateOf(false) }
            LaunchedEffect(key1 = Unit) {
                while (isActive) {
                    delay(750)
                    flag = !flag
                }
            }

            // Hiding with alpha rather than leaving the image out keeps it laid out, so the
            // blinking does not shift anything.
            RideImage(image = it, visible = flag)
        }

    }

}

/**
 * The parent sees a 120 by 72 dp slot, but requiredHeight makes the content 88.dp tall,
 * overflowing 8.dp above and below. The -8.dp offset then lines the bottom edge up with the card,
 * so the image rises 16.dp above its slot.
 */
@Composable
private fun BoxScope.RideImage(image: Any?,visible:Boolean=true){
    Box(
        modifier = Modifier
            .alpha( if (visible) 1f else 0f)
            .size(width = 120.dp, height = 72.dp)
            .align(Alignment.BottomEnd)
            .requiredHeight(88.dp)
            .offset(y = (-8).dp)
            .mirrorBasedOnLocale()
    ) {
        RemoteImage(
            imageModel = remember(image) { { image } },
            options = ImageOptions(contentScale = ContentScale2.FillBounds),
        )
    }
}

/**
 * A null subtitle becomes an empty string, so the format string always gets both arguments.
 */
@Composable
fun getRideStatusContentDescription(title:String,subtitle:String?) = stringResource(R.string.ride_status_content_description, title,subtitle.orEmpty())
