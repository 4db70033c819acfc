package selectorpin

import androidx.compose.animation.animateContentSize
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.address3.SelectorPinState
import app.address3.RideRequestPinUiModel
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.testTag
import app.theme2.GalrotixTheme
import app.selectlocation.SelectLocationTestTags

/**
 * A composable that renders a ride request marker pin on a map.
 *
 * The pin consists of a pill-shaped button containing optional favorite icon and pin title,
 * with a narrow stem at the bottom pointing down to the map location.
 * The pin title is displayed according to the current selection state. The pin is laid out right-to-left.
 *
 * @param pinContent UI model describing the pin's favorite info and state
 * @param selectLocationTestTags Test tags for UI testing
 * @param modifier Modifier for the pin
 */
@Suppress("FunctionName")
@Composable
internal fun RideRequestPin(
    pinContent: RideRequestPinUiModel,
    selectLocationTestTags: SelectLocationTestTags,
    modifier: Modifier = Modifier
) {
    // Right-to-left is forced here whatever the app locale, so Start in the row below places the
    // favorite icon on the right of the title.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The button sits at the bottom center of the box, so the stem's tip marks the map point
        // whatever size the caller gives the box.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            RideRequestPinButton(
                pinContent,
                selectLocationTestTags,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * A composable that renders the pin button with optional favorite icon, pin title, and stem.
 *
 * The button is pill-shaped and contains optional favorite icon and pin title.
 * Below it, a narrow stem points down to the map location. The pin title
 * is displayed according to the current selection state.
 *
 * @param pinContent UI model describing the pin's favorite info and state
 * @param selectLocationTestTags Test tags for UI testing
 * @param modifier Modifier for the button column
 */
@Suppress("FunctionName")
@Composable
internal fun RideRequestPinButton(
    pinContent: RideRequestPinUiModel,
    selectLocationTestTags: SelectLocationTestTags,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip and background come before animateContentSize, so the pill shape grows and shrinks
        // with the animated size when the title changes. Padding comes last, so it falls inside
        // the tagged, merged node.
        Row(
            modifier = Modifier
                .height(36.dp)
                .clip(GalrotixTheme.shapes.pill)
                .background(pinContent.state.getColor(), GalrotixTheme.shapes.pill)
                .animateContentSize()
                .mergeSemantics()
                .testTag(
                    selectLocationTestTags.getSelectedPin(pinContent.state is SelectorPinState.OriginPinState),
                )
                .padding(horizontal = GalrotixTheme.paddings.padding8),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon shows only when there is a favorite that has an icon. It has no description
            // because the merged semantics take the title text.
            pinContent.favorite?.icon?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(GalrotixTheme.colors.content.onInverse)
                )
            }

            // The title is one line, and its minimum width of 36dp stops a short title from
            // shrinking the pill below its 36dp height.
            Text(
                text = pinContent.state.getSelectedLocationPinTitle(pinContent.favorite?.label),
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8, vertical = GalrotixTheme.paddings.padding6)
                    .widthIn(min = 36.dp),
                color = GalrotixTheme.colors.content.onInverse,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = GalrotixTheme.typography.label.small
            )
        }

        // The stem uses the same color as the pill, so the two read as one marker.
        Spacer(
            Modifier
                .width(3.dp)
                .height(14.dp)
                .background(pinContent.state.getColor(), GalrotixTheme.shapes.bottomCircle)
        )

    }
}
