/*
 * Renders a collapsing list of recent location suggestions for the ride request sheet.
 * RecentsLocations takes a Resource of suggestion models and a progress value. As progress grows,
 * it shrinks, fades and shifts the whole column. While loading it shows a shimmer; otherwise it
 * emits one RecentItem row per suggestion, always followed by a divider. Row taps pass the whole
 * model upward, while star taps pass only the model's location.
 */
package search2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.designsystem.extension.UrlImage
import app.designsystem.extension.mergeSemantics
import app.designsystem.extension.resetSemantics
import app.selectlocation.MapSheetHeight
import app.selectlocation.RideRequestTopRecentSuggestionUiModel as RecentSuggestionUiModel
import app.selectlocation.getAnimatedHeight
import app.selectlocation.getAnimatedOffset
import app.theme2.GalrotixTheme

import com.zalrerex.cartographer.LatLng

import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider

import app.resource.Loading
import app.resource.Resource

import taxi.tap30.riderequest.R

/**
 * One suggestion row: a 32dp icon, a one-line title, and either a star button or a 16dp spacer at
 * the end.
 */
@Composable
fun RecentItem(
    item: RecentSuggestionUiModel,
    onClick: () -> Unit,
    onAddToFavoriteClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row's content description is built from the title through a formatted string resource,
    // and the title Text below calls resetSemantics.
    Row(
        modifier = modifier
            .mergeSemantics(
                contentDescription = stringResource(
                    R.string.suggested_location_content_description,
                    item.title
                )
            )
            .height(MapSheetHeight.RideRequestSheet.height)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        UrlImage(
            url = item.iconUrl,
            modifier = Modifier
                .padding(start = GalrotixTheme.paddings.padding16)
                .size(32.dp),
        )

        Spacer(Modifier.size(16.dp))

        // weight(1f) gives the title all width left after the icon and the trailing element, so a
        // long title is cut with an ellipsis on one line instead of pushing the star away.
        Text(
            text = item.title,
            modifier = Modifier
                .resetSemantics()
                .padding(vertical = GalrotixTheme.paddings.padding8)
                .weight(1f),
            style = GalrotixTheme.typography.body.medium,
            color = GalrotixTheme.colors.content.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The star has its own clickable, separate from the row's click. The outer padding is
        // margin, clip makes the ripple circular, and the inner padding enlarges the tap area
        // inside that circle. The spacer keeps the same trailing gap when the star is absent.
        if (item.isEligibleForFavorite)
            Image(
                modifier = Modifier
                    .padding(horizontal = GalrotixTheme.paddings.padding8)
                    .clip(GalrotixTheme.shapes.circle)
                    .clickable(onClick = onAddToFavoriteClicked)
                    .padding(GalrotixTheme.paddings.padding8),
                painter = painterResource(R.drawable.ic_empty_star),
                contentDescription = null,
            )
        else
            Spacer(Modifier.size(16.dp))
    }
}

@Composable
internal fun RecentsLocations(
    progress: Float,
    topRecentSuggestions: Resource<List<RecentSuggestionUiModel>?>,
    onItemClick: (RecentSuggestionUiModel) -> Unit,
    onTopRecentSuggestionsShown: () -> Unit,
    onAddToFavoriteClicked: (LatLng) -> Unit,
    modifier: Modifier = Modifier,
    favoriteListDescription: String = stringResource(R.string.favorite_list_content_description)
) {
    // Keyed on the list data, so the effect runs again only when the data changes. Null or empty
    // data never reports as shown.
    LaunchedEffect(topRecentSuggestions.data) {
        if (topRecentSuggestions.data?.isNotEmpty() == true)
            onTopRecentSuggestionsShown()
    }

    // Alpha falls linearly with progress: 0 is fully opaque, 0.25 gives 0.75, and 1 is invisible.
    // Height and offset are derived from the resource state by the animated helpers.
    Column(
        modifier = modifier
            .height(topRecentSuggestions.getAnimatedHeight(progress))
            .alpha(1 - progress)
            .offset(y = topRecentSuggestions.getAnimatedOffset(progress)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading shows the shimmer even if data is present. Any other state with null data shows
        // no rows.
        if (topRecentSuggestions is Loading) {
            RecentsLocationsShimmer()
        } else {
            topRecentSuggestions.data?.forEach {
                RecentItem(
                    item = it,
                    onClick = { onItemClick(it) },
                    onAddToFavoriteClicked = { onAddToFavoriteClicked(it.location) },
                )
            }
        }
        // The divider is drawn in every state, loading or empty included. Its accessibility text
        // defaults to the favorite-list string but can be overridden by the caller.
        GalrotixDivider(
            type = DividerType.Medium(true, false),
            modifier = Modifier.semantics {
                contentDescription = favoriteListDescription
            }
        )
    }
}
