/*
 * Renders a loading indicator while a driver is being searched for, picking one of two layouts
 * from an IncentiveState. FindingLoading wraps the choice in a padded, centered Box. The incentive
 * case stacks a pill-shaped row, holding a mode-specific image and localized text, over a
 * rounded-rectangle progress indicator. The normal case draws a circular spinner and keeps an
 * index into the icon URL list that a timer advances. getFindingImageRes maps the ride offer mode
 * to the row's drawable, and fadeTransform supplies the cross-fade used when the current icon URL
 * changes.
 */
package multiflex

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.extension.localized
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.testTag
import app.incentive.model.RideOfferMode
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.ui.progress.RoundRectProgressIndicator
import findingdriver.ui.model.IncentiveState
import kotlinx.coroutines.delay
import taxi.tap30.passenger.feature.findingdriver.R

@Composable
fun FindingLoading(data: IncentiveState, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(GalrotixTheme.paddings.padding8),
        contentAlignment = Alignment.Center
    ) {
        // Incentive hands its text and mode to the row layout, while Normal hands over only its
        // list of icon URLs.
        when (data) {
            is IncentiveState.Incentive -> {
                IncentiveFindingLoading(data.text, data.incentiveType)
            }
            is IncentiveState.Normal -> {
                NormalFindingLoading(data.iconUrl)
            }
        }
    }
}

@Composable
fun FindingLoadingPreview() {
    // Placeholder text with the EvraLio mode, so getFindingImageRes picks the return-ride logo for
    // this preview.
    PassengerPreviewTheme {
        FindingLoading(
            data = IncentiveState.Incentive(
                text = "text",
                incentiveType = RideOfferMode.EvraLio
            )
        )
    }
}

@Composable
fun IncentiveFindingLoading(text: String, incentiveType: RideOfferMode) {
    // Box stacks its children, so the 89 dp row is drawn inside the 100 dp high progress indicator
    // and both are centered.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.mergeSemantics()
    ) {
        Row(
            modifier = Modifier
                .padding(GalrotixTheme.paddings.padding8)
                .clip(GalrotixTheme.shapes.circle)
                .background(GalrotixTheme.colors.surface.secondary)
                .height(89.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(incentiveType.getFindingImageRes()),
                contentDescription = null,
                modifier = Modifier
                    .testTag("IncentiveFindingImage")
                    .padding(start = 16.dp)
                    .size(60.dp)
                    .clip(GalrotixTheme.shapes.circle)
            )
            // fillMaxWidth gives the text whatever row width is left after the 16 dp start padding
            // and the 60 dp image.
            Text(
                text = text.localized(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .testTag("IncentiveFindingText"),
                color = GalrotixTheme.colors.content.tertiary,
                textAlign = TextAlign.Start,
                style = GalrotixTheme.typography.body.xSmall
            )
        }
        RoundRectProgressIndicator(
            Modifier
                .padding(GalrotixTheme.paddings.padding2)
                .fillMaxWidth()
                .height(100.dp)
                .testTag("IncentiveFindingImage"),
            GalrotixTheme.colors.surface.brand,
            backgroundColor = GalrotixTheme.colors.surface.secondary,
            strokeCap = StrokeCap.Round,
            size = 100.dp,
            duration = 3000
        )
    }
}

@Composable
fun NormalFindingLoading(iconUrls: List<String>) {
    // Keyed on the list size, so the index resets to 0 whenever the icon count changes. This keeps
    // it below the size before iconUrls[index] is read. For example, going from 3 icons at index 2
    // to 2 icons restarts at 0 instead of reading out of range.
    val index = remember(iconUrls.size) { mutableIntStateOf(0) }

    // Cycles through the icons every 1.5 seconds when there is more than one
    if (iconUrls.size > 1) {
        // Keyed on the size as well, so a new count cancels the old loop and starts a fresh one.
        // With one icon or none, no loop runs and the index stays 0.
        LaunchedEffect(iconUrls.size) {
            // The first advance waits a full interval, so the first icon is shown as long as the
            // others.
            delay(1500)
            while (true) {
                // The modulo wraps the index. With 3 icons it goes 0, 1, 2, 0 and so on.
                index.intValue = (index.intValue + 1) % iconUrls.size
                delay(1500)
            }
        }
    }

    Box(
        modifier = Modifier
            .padding(GalrotixTheme.paddings.padding8)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Skips the lookup on an empty list, where index 0 would be out of range; the spinner
        // below is still drawn.
        if (iconUrls.isNotEmpty()) {
            val currentIconUrl = iconUrls[index.intValue]
            // The URL is the target state, so a transition runs only when the index lands on a
            // different URL. Equal neighbouring URLs cause none.
            AnimatedContent(
                targetState = currentIconUrl,
                transitionSpec = { fadeTransform() },
                label = "iconAnimation"
            ) {
            }
        }
        CircularProgressIndicator(
            modifier = Modifier
                .size(100.dp)
                .testTag("IncentiveFindingImage"),
            color = GalrotixTheme.colors.surface.brand,
            trackColor = GalrotixTheme.colors.surface.secondary,
            strokeCap = StrokeCap.Round
        )

    }
}

/**
 * togetherWith runs the new content's fade-in and the old content's fade-out at the same time.
 */
private fun AnimatedContentTransitionScope<String>.fadeTransform(): ContentTransform =
    fadeIn() togetherWith fadeOut()

/**
 * Only EvraLio gets the return-ride logo; every other mode gets the same b2b finding image.
 */
fun RideOfferMode.getFindingImageRes(): Int {
    return if (this == RideOfferMode.EvraLio) {
        R.drawable.ic_return_ride_logo
    } else {
        R.drawable.b2b_finding_image
    }
}
