/*
 * Provides composable content for a row that shows an approximate location and a travel duration,
 * where each value arrives as a Loadable state. etaPairSlot picks loaded, loading or no content
 * from the two states. durationSlot and textSlot draw one optional value each, and dotSlot draws a
 * separator dot. columnSlot stacks sample rows that cover the state combinations. The lambdas keep
 * no state of their own, taking data only as parameters and styling from AppTheme. Because most of
 * them have an AnimatedContentScope or AnimatedVisibilityScope receiver, they can only be invoked
 * where such a scope is available.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.duration.DurationFormatStable
import app.duration.format.getDurationString
import app.bellaza.icons.BellazaIcons as AppIcons
import app.resources.compose.painterResource
import app.shapes.CalbevanTheme as AppTheme
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded

// Composable lambdas used by NewPreviewEtaAndApproximateAddressOrCategory and its preview.
internal object NewPreviewEtaComposables {
    /**
     * Loaded wins over Loading. If either value is Loaded, the loaded content is shown even while
     * the other is still Loading, for example a Loaded location with a Loading duration.
     */
    val etaPairSlot: @Composable AnimatedContentScope.(Pair<Loadable<String>, Loadable<DurationFormatStable?>>) -> Unit =
        { (approximatedLocation, duration) ->
            if (approximatedLocation is Loaded || duration is Loaded) {
                // Each value that is not Loaded becomes null through the safe cast, so the loaded
                // content must handle a missing location or a missing duration.
                NewPreviewEtaAndApproximateAddressAndCategoryLoadedContent(
                    modifier = Modifier
                        .padding(vertical = AppTheme.paddings.p4),
                    approximatedLocation = (approximatedLocation as? Loaded)?.data,
                    duration = (duration as? Loaded)?.data,
                )
            } else if (approximatedLocation is Loading || duration is Loading) {
                // This branch is reached only when neither value is Loaded and at least one is
                // Loading. A NotLoaded pair matches neither branch.
                NewPreviewEtaAndApproximateAddressAndCategoryLoadingContent(
                    modifier = Modifier
                        .padding(vertical = AppTheme.paddings.p4),
                )
            }
            // Nothing is shown when neither value is loaded or loading.
        }

    /**
     * A null duration emits nothing, so no icon or empty label is left behind.
     */
    val durationSlot: @Composable AnimatedContentScope.(DurationFormatStable?) -> Unit = { duration ->
        if (duration != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p4),
            ) {
                // The icon has no content description because the duration text beside it carries
                // the meaning.
                Icon(
                    painter = painterResource(AppIcons.ic_bellaza_car_fill),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppTheme.colors.content.secondary
                )

                // getDurationString does the formatting, and the label is limited to a single
                // line.
                Text(
                    text = getDurationString(duration),
                    style = AppTheme.typography.label.small,
                    color = AppTheme.colors.content.secondary,
                    maxLines = 1
                )
            }
        }
    }
    /**
     * The outer Box adds horizontal padding that spaces the dot from its neighbours. The inner Box
     * draws the 4 dp circle itself.
     */
    val dotSlot: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.paddings.p8),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .size(4.dp)
                    .background(color = AppTheme.colors.content.disable, shape = CircleShape)
            )
        }
    }
    /**
     * A null text emits nothing. Long text is cut to one line with an ellipsis.
     */
    val textSlot: @Composable AnimatedContentScope.(String?) -> Unit = { text ->
        if (text != null) {
            Text(
                text = text,
                style = AppTheme.typography.label.small,
                color = AppTheme.colors.content.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * This lambda has no scope receiver, so it can be called directly, for example from a preview.
     */
    val columnSlot: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.p8),
            horizontalAlignment = Alignment.Start
        ) {
            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loaded("پارک"),
                duration = Loaded(DurationFormatStable(24, 0)),
            )

            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loaded("پارک"),
                duration = Loaded(DurationFormatStable(30, 1)),
            )

            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loaded("پارک"),
                duration = Loaded(DurationFormatStable(0, 2)),
            )

            // Under etaPairSlot's rule, this pair takes the loaded branch with the location and a
            // null duration.
            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loaded("پارک"),
                duration = Loading
            )

            // Under etaPairSlot's rule, this pair also takes the loaded branch, here with a null
            // location.
            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loading,
                duration = Loaded(DurationFormatStable(24, 0)),
            )

            // With both values Loading, etaPairSlot shows its loading content.
            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = Loading,
                duration = Loading
            )

            // With both values NotLoaded, etaPairSlot draws nothing.
            NewPreviewEtaAndApproximateAddressOrCategory(
                approximatedLocation = NotLoaded,
                duration = NotLoaded
            )
        }
    }
}
