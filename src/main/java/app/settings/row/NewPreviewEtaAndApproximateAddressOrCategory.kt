/*
 * Renders a one-line preview of an ETA and an approximate address or category, with a shimmer
 * placeholder until both values are loaded. The public composable wraps a Pair of the two Loadable
 * inputs in an AnimatedContent that crossfades only when the "both loaded" flag flips. The loaded
 * row places the ETA text, an optional dot separator and the address text side by side. Each of
 * these pieces runs its own 200 ms crossfade when its value changes, and a null value shows a
 * fallback string instead.
 */
package app.settings.row

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.shapes.CalbevanTheme

import app.resources.Strings
import app.resources.compose.stringResource
import duration.DurationUiModel
import p4.getDurationString

import map.state.Loadable
import map.state.Loaded

import shimmer.MapsiShimmerAnimation

/**
 * Any Loadable other than Loaded, on either input, keeps the row in its shimmer state.
 */
@Composable
fun NewPreviewEtaAndApproximateAddressOrCategory(
    approximateAddressOrCategory: Loadable<String?>,
    eta: Loadable<DurationUiModel?>,
    modifier: Modifier = Modifier,
) {
    // The content key reduces the Pair to one Boolean, so a change such as one loaded address
    // replacing another recomposes the content in place without a crossfade. The inner
    // AnimatedContents animate such changes instead. "using null" drops the size transform, so the
    // container's size is not animated.
    AnimatedContent(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CalbevanTheme.paddings.p16),
        targetState = approximateAddressOrCategory to eta,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(200)
            ) togetherWith fadeOut(animationSpec = tween(200)) using null
        },
        contentAlignment = Alignment.CenterStart,
        // Only animate when switching between the loading and loaded states
        contentKey = { (approximateAddressOrCategory, eta) ->
            approximateAddressOrCategory is Loaded && eta is Loaded
        },
    ) { (approximateAddressOrCategoryTargetState, etaTargetState) ->
        when {
            // For example, address Loaded("x") with eta still not Loaded falls through to the
            // loading branch.
            approximateAddressOrCategoryTargetState is Loaded &&
                    etaTargetState is Loaded -> {
                // A Loaded value can still hold null data, and the child composables turn that
                // null into fallback text.
                NewPreviewEtaAndApproximateAddressAndCategoryLoadedContent(
                    approximateAddress = approximateAddressOrCategoryTargetState.data,
                    eta = etaTargetState.data,
                    modifier = Modifier,
                )
            }

            else -> {
                NewPreviewEtaAndApproximateAddressAndCategoryLoadingContent(
                    modifier = Modifier,
                )
            }
        }
    }
}

@Composable
private fun NewPreviewApproximateAddressAndCategory(
    approximateAddress: String?,
    modifier: Modifier = Modifier
) {
    // Every distinct address string, or a change to or from null, triggers a crossfade. A null
    // address shows the category hint in the tertiary colour.
    AnimatedContent(
        modifier = modifier,
        targetState = approximateAddress,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(200)
            ) togetherWith fadeOut(animationSpec = tween(200)) using null
        },
        contentAlignment = Alignment.CenterStart,
    ) { targetState ->
        Text(
            modifier = Modifier,
            text = targetState ?: stringResource(Strings.bellaza_category_selection_hint),
            style = CalbevanTheme.typography.body.medium,
            color = if (targetState == null) CalbevanTheme.colors.content.tertiary
            else CalbevanTheme.colors.content.primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A null duration shows the stops-not-found string in the negative colour. Otherwise
 * getDurationString formats the duration.
 */
@Composable
private fun NewPreviewEta(
    duration: DurationUiModel?,
) {
    AnimatedContent(
        targetState = duration,
        transitionSpec = {
            fadeIn(
                animationSpec = tween(200)
            ) togetherWith fadeOut(animationSpec = tween(200)) using null
        },
        contentAlignment = Alignment.CenterStart
    ) { targetState ->
        Text(
            text = if (targetState == null) stringResource(Strings.bellaza_stops_not_found) else
                getDurationString(duration = targetState),
            style = CalbevanTheme.typography.body.medium,
            color = if (targetState == null) CalbevanTheme.colors.content.negative
            else CalbevanTheme.colors.content.primary,
        )
    }
}

@Composable
private fun NewPreviewEtaAndApproximateAddressAndCategoryLoadedContent(
    approximateAddress: String?,
    eta: DurationUiModel?,
    modifier: Modifier = Modifier,
) {
    // The 24 dp minimum height matches the loading row, so switching states does not drop the row
    // below that height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NewPreviewEta(
            duration = eta,
        )
        // The dot appears only when both values are non-null. For example, an ETA with a null
        // address shows no separator, and the hint text follows the ETA directly.
        NewPreviewEtaAndApproximateAddressAndCategorySeparator(
            visible = eta != null && approximateAddress != null
        )
        // weight(1f, fill = false) limits the address to the width left after the ETA and
        // separator without stretching it. Together with the single line and ellipsis, this keeps
        // long addresses on one line.
        NewPreviewApproximateAddressAndCategory(
            modifier = Modifier.weight(1f, fill = false),
            approximateAddress = approximateAddress,
        )
    }
}

@Composable
private fun NewPreviewEtaAndApproximateAddressAndCategoryLoadingContent(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 110 by 12 dp rounded bar stands in for the whole line while loading.
        MapsiShimmerAnimation(
            modifier = Modifier
                .width(110.dp)
                .height(12.dp)
                .clip(CalbevanTheme.shapes.r8),
        )
        // The spacer takes the remaining width, so the shimmer stays at the start of the row.
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun NewPreviewEtaAndApproximateAddressAndCategorySeparator(visible: Boolean) {
    // When hidden, the separator fades out over 200 ms and then leaves the layout, so the address
    // moves up next to the ETA.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(200)
        ),
        exit = fadeOut(animationSpec = tween(200))
    ) {
        // The spaces inside the string add to the 4 dp of horizontal padding on each side.
        Text(
            modifier = Modifier.padding(horizontal = 4.dp),
            text = "  •  ",
            style = CalbevanTheme.typography.body.medium,
            color = CalbevanTheme.colors.content.primary,
        )
    }
}
