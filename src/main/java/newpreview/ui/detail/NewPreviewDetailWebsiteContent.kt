/*
 * Renders the website entry of a preview detail screen. NewPreviewDetailWebsiteContent cross-fades
 * between a loading placeholder and the website row as the Loadable changes, and renders nothing
 * for empty or error states. NewPreviewDetailWebsiteRow shows an icon and a title, then either the
 * website or a not-registered text. A known website makes the whole row clickable and adds a
 * chevron. A missing website instead shows an add button, but only when
 * canShowCrowdsourcingOptions allows it for the given canEdit and isVerified.
 */
package newpreview.ui.detail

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
import button.ButtonLabel.ButtonTextLabel
import button.ButtonSize
import button.ButtonVariant
import button.CalbevanButton
import icons.IconResources
import loadable.EmptyState
import loadable.ErrorState
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import app.compose.layout.WithLtr
import res.painterResource
import app.resources.compose.stringResource
import resources.AppDrawables
import app.bellaza.icons.BellazaStrings as AppStrings
import app.shapes.CalbevanTheme as AppTheme

/**
 * The modifier goes to the animated container, not the row, while the flags and both callbacks are
 * passed to NewPreviewDetailWebsiteRow unchanged.
 */
@Composable
fun NewPreviewDetailWebsiteContent(
    website: Loadable<String?>,
    canEdit: Boolean,
    isVerified: Boolean,
    modifier: Modifier = Modifier,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit
) {
    // The target state is the whole Loadable, so any change to it starts a cross-fade, including a
    // new Loaded value with different data; the 200 ms fade-in and fade-out run together.
    AnimatedContent(
        targetState = website,
        modifier = modifier,
        // Cross-fade without animating the size change
        transitionSpec = { fadeIn(tween(200)) togetherWith fadeOut(tween(200)) using null },
        contentAlignment = Alignment.TopStart,
        label = "new-preview-website"
    ) { item ->
        when (item) {
            Loading -> NewPreviewDetailItemLoadingContent()
            is Loaded -> NewPreviewDetailWebsiteRow(
                website = item.data,
                canEdit = canEdit,
                isVerified = isVerified,
                onWebsiteClicked = onWebsiteClicked,
                onAddWebsiteClicked = onAddWebsiteClicked,
            )
            // Empty and error states show no message and offer no retry; the slot stays blank.
            EmptyState, is ErrorState -> { /* No-op */ }
        }
    }
}

@Composable
fun NewPreviewDetailWebsiteRow(
    website: String?,
    canEdit: Boolean,
    isVerified: Boolean,
    onWebsiteClicked: () -> Unit,
    onAddWebsiteClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clickable is applied before heightIn and padding, so the click area covers the full padded
    // row, at least 76 dp tall. A null website leaves the row not clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (website != null) Modifier.clickable(onClick = onWebsiteClicked) else Modifier)
            .heightIn(min = 76.dp)
            .padding(horizontal = AppTheme.paddings.p16, vertical = AppTheme.paddings.p12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.p16)
    ) {
        // The 24 dp icon is centered in a 32 dp box, which leaves 4 dp on each side.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(AppDrawables.ic_bellaza_website),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.content.secondary,
            )
        }
        // Weight 1f gives the text column all the width left after the icon box and the trailing
        // element, with 16 dp gaps between them.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(AppStrings.bellaza_website),
                color = AppTheme.colors.content.primary,
                style = AppTheme.typography.body.medium,
            )
            if (website != null) {
                // TextAlign.End is resolved against the layout direction that WithLtr sets, and
                // FontFamily.Default replaces the theme typography's font for the website text.
                WithLtr {
                    Text(
                        text = website,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.content.tertiary,
                        fontFamily = FontFamily.Default,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.body.small,
                    )
                }
            } else {
                Text(
                    text = stringResource(AppStrings.bellaza_not_registered),
                    color = AppTheme.colors.content.tertiary,
                    style = AppTheme.typography.body.small,
                )
            }
        }
        // The trailing slot shows a chevron when a website exists, which matches the clickable
        // row. Otherwise it shows the add button when allowed, and nothing at all if not.
        if (website != null) {
            Icon(
                painter = painterResource(IconResources.ic_bellaza_chevron_left),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.content.tertiary,
            )
        } else if (canShowCrowdsourcingOptions(canEdit, isVerified)) {
            // This button is the only way onAddWebsiteClicked can fire, because the row has no
            // click handler when the website is null.
            CalbevanButton(
                buttonSize = ButtonSize.Small,
                buttonVariant = ButtonVariant.Ghost,
                label = ButtonTextLabel(
                    text = stringResource(AppStrings.bellaza_add)
                ),
                backgroundColor = AppTheme.colors.surface.tertiary,
                onClick = onAddWebsiteClicked
            )
        }
    }
}
