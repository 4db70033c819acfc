/*
 * Renders a website entry for a preview detail screen from a loadable value, cross-fading whenever
 * that value changes. NewPreviewDetailWebsiteContent picks what to draw for each load state and
 * hands loaded data to NewPreviewDetailWebsiteRow. The row shows a leading icon and a title, then
 * either the address or a not-registered label. When an address exists, the row is also clickable
 * and shows a trailing chevron. A null address therefore gives a static, non-interactive row.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.common.icons.CommonIcons
import app.bellaza.icons.BellazaIcons as PreviewIcons
import app.bellaza.icons.BellazaStrings as PreviewStrings
import app.resources.compose.painterResource
import app.resources.compose.stringResource
import app.shapes.CalbevanTheme
import app.compose.layout.WithLtr

import map.state.Failed
import map.state.Loaded
import map.state.Loadable
import map.state.Loading
import map.state.NotLoaded

/**
 * Animates on identity or equality changes of website, so going from Loading to Loaded runs the
 * fade even when the loaded address is null.
 */
@Composable
fun NewPreviewDetailWebsiteContent(
    website: Loadable<String?>,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
) {
    // Both fades last 200 ms and run at the same time; using(null) drops the size transform, so
    // the container jumps to the new content's size instead of animating it, for example when a
    // placeholder is swapped for the taller row.
    AnimatedContent(
        targetState = website,
        transitionSpec = {
            (fadeIn(animationSpec = tween(200), initialAlpha = 0.0f) togetherWith fadeOut(
                animationSpec = tween(200),
                targetAlpha = 0.0f,
            )).using(null)
        },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-website",
        modifier = modifier
    ) { loadable ->
        when (loadable) {
            is Failed -> Unit
            // Loading is matched as a single object, unlike Failed and Loaded, which are matched
            // by type.
            Loading -> NewPreviewDetailItemLoadingContent()
            is Loaded -> NewPreviewDetailWebsiteRow(
                website = loadable.data,
                isEnabled = isEnabled,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
            )

            // Failed and NotLoaded both draw nothing, so in these states the area collapses to
            // zero height with no error message.
            NotLoaded -> Unit
        }
    }
}

/**
 * Stored as a Float and turned into dp at each use, so the website icon and the chevron are both
 * 24 dp.
 */
private const val IconSize = 24f

/**
 * The website argument decides three things together: clickability, the second text line and
 * whether the chevron appears.
 */
@Composable
fun NewPreviewDetailWebsiteRow(
    website: String?,
    isEnabled: Boolean,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            // Only a registered website makes the row clickable
            .then(
                if (website != null) {
                    // Added before heightIn and padding, so the click target covers the whole
                    // padded row of at least 76 dp, not just the text.
                    Modifier.clickable(onClick = onWebsiteClicked)
                } else {
                    Modifier
                }
            )
            .heightIn(min = 76.dp)
            .padding(
                horizontal = CalbevanTheme.paddings.p16,
                vertical = CalbevanTheme.paddings.p12
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CalbevanTheme.paddings.p16),
    ) {
        // The fixed 32 dp box centres the 24 dp icon, keeping the text column at the same start
        // offset.
        Box(modifier = Modifier.size(32.dp), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(PreviewIcons.ic_bellaza_website),
                contentDescription = null,
                modifier = Modifier.size(IconSize.dp),
                tint = CalbevanTheme.colors.content.secondary
            )
        }

        // A weight of 1f lets the column take all the width left after the icon box, the chevron
        // and the 16 dp gaps, which pushes the chevron to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(PreviewStrings.bellaza_website),
                style = CalbevanTheme.typography.body.medium,
                color = CalbevanTheme.colors.content.primary,
            )
            if (website != null) {
                // fillMaxWidth together with TextAlign.End places the address against the end edge
                // of the column's full width instead of right after the title's start.
                WithLtr {
                    Text(
                        text = website,
                        style = CalbevanTheme.typography.body.small,
                        color = CalbevanTheme.colors.content.tertiary,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.End,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            } else {
                Text(
                    text = stringResource(PreviewStrings.bellaza_not_registered),
                    style = CalbevanTheme.typography.body.small,
                    color = CalbevanTheme.colors.content.tertiary,
                )
            }
        }
        // Shown under the same null check as the click modifier, so the chevron only appears on
        // rows that respond to taps.
        if (website != null) {
            Icon(
                painter = painterResource(CommonIcons.ic_bellaza_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(IconSize.dp),
                tint = CalbevanTheme.colors.content.tertiary
            )
        }
    }
}
