/*
 * Draws a horizontally scrolling row of favorite places as pill-shaped chips, each a circular icon
 * badge beside a one-line title. The favorites are sorted once per list instance, then each is
 * checked against the disabled locations: a match gets the selected style, and tapping it only
 * vibrates instead of calling the caller. An optional add chip goes last and is wired straight to
 * its callback. FavoriteItem builds each chip from FavoriteIcon and a Text, and both take their
 * colors from one ColorfulFavoriteRowDefaults value.
 */
package favoriterow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.android.ext.existsNearbyLocation
import app.android.ext.triggerHapticFeedback
import app.designsystem.extension.conditional
import favorites.sortFavorites
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import com.zalrerex.cartographer.LatLng
import kotlinx.collections.immutable.ImmutableList as c
import kotlinx.collections.immutable.ImmutableSet as e
import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.compose.testautomaion.UiTestTags
import taxi.tap30.passenger.core.compose.R
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Colorful Favorite Row
 *
 * @param favorites Favorite list
 * @param height height of whole row container
 * @param style Style of row
 * @param showAddButton In case there is a possibility for adding more favorite, we call this method with true
 * @param disabledFavoriteLocations List of unwanted locations, we use this list for disabling duplicate location usage
 * @param onAddFavoriteClicked Callback for add button is clicked
 * @param onFavoriteClicked Callback for favorite item is clicked
 * @param modifier Modifier
 * @param horizontalPadding Horizontal padding
 */
@Composable
fun ColorfulFavoriteRow(
    favorites: c<Favorite>,
    height: Dp,
    style: ColorfulFavoriteRowDefaults,
    showAddButton: Boolean,
    disabledFavoriteLocations: e<LatLng>,
    onAddFavoriteClicked: () -> Unit,
    onFavoriteClicked: (Favorite) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = GalrotixTheme.paddings.padding16,
) {
    // Read here in composition, because a CompositionLocal cannot be read inside the onClick
    // lambda below, which runs outside composition.
    val context = LocalContext.current

    // Height is fixed before scrolling, and the padding comes after horizontalScroll, so the side
    // insets are part of the scrolled content and move with the chips.
    Row(
        modifier = modifier
            .height(height)
            .horizontalScroll(state = rememberScrollState())
            .padding(horizontal = horizontalPadding, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Sorting reruns only when the favorites list passed in compares unequal to the previous
        // one, not on every recomposition.
        val sortedFavorites = remember(favorites) { favorites.sortFavorites() }
        // The index is the position in the sorted list, so test tags follow display order rather
        // than input order.
        sortedFavorites.forEachIndexed { index, favorite ->
            key(favorite.id) {
                // A favorite whose location this check matches against the disabled set counts as
                // selected: it gets the selected style, a shadow and a haptic-only click.
                val isFavoriteNearLocation =
                    disabledFavoriteLocations.existsNearbyLocation(favorite.place.location.toLatLng())

                FavoriteItem(
                    iconRes =
                        when (favorite.iconId) {
                            // Only the HOME and WORK icon ids get their own drawables; any other
                            // id, including unknown ones, falls back to the star.
                            SmartLocationIcon.HOME.id -> R.drawable.ic_home_rounded
                            SmartLocationIcon.WORK.id -> R.drawable.ic_work_rounded
                            else -> R.drawable.ic_star_rounded
                        },
                    title = favorite.title,
                    style = when (isFavoriteNearLocation) {
                        // The selected style replaces the caller's style entirely, so a matched
                        // chip never uses the style argument.
                        true -> ColorfulFavoriteRowDefaults.SelectedRowStyle
                        false -> style
                    },
                    testTag = UiTestTags.getFavoriteItemTestTag(index),
                    titleTestTag = UiTestTags.getFavoriteTextTitleTestTag(index),
                    onClick = {
                        if (isFavoriteNearLocation) {
                            // Tapping a matched favorite only vibrates for 50 ms and does not call
                            // onFavoriteClicked.
                            context.triggerHapticFeedback(HAPTIC_FEEDBACK_DURATION_MILLIS)
                        } else {
                            onFavoriteClicked(favorite)
                        }
                    },
                    isSelected = isFavoriteNearLocation
                )
                // A spacer follows every favorite, including the last, so the add chip is always
                // 12dp from the previous chip; three favorites give 36dp of gaps.
                Spacer(modifier = Modifier.width(FavoriteItemMargin))
            }
        }

        // The add chip always uses the unselected style and fixed test tags, whatever style the
        // caller passed.
        if (showAddButton) {
            // A constant key outside the loop keeps the add chip's identity stable when favorites
            // before it are added or removed.
            key(-1) {
                FavoriteItem(
                    iconRes = R.drawable.ic_plus_rounded,
                    title = stringResource(R.string.add_favorite_title),
                    style = ColorfulFavoriteRowDefaults.UnselectedRowStyle,
                    testTag = "ADD_FAVORITE_BUTTON",
                    titleTestTag = "ADD_FAVORITE_BUTTON_TITLE",
                    onClick = onAddFavoriteClicked
                )
            }
        }
    }
}

/**
 * Shows the row inside the preview theme, passing that theme block's receiver on to the shared
 * preview content.
 */
@Preview
@Composable
private fun ColorfulFavoriteRowPreview() {
    PassengerPreviewTheme {
        ColorfulFavoriteRowPreviews.previewLambda(this)
    }
}

/**
 * Draws the 32dp circular badge with a 16dp tinted icon centered inside it; shadow color, border
 * color and icon tint come from the style, and the fill is the theme surface.
 */
@Composable
private fun FavoriteIcon(
    @DrawableRes iconRes: Int,
    style: ColorfulFavoriteRowDefaults,
    modifier: Modifier = Modifier,
) {
    // Shadow, border and background all use this one shape, so their outlines line up.
    val circleShape = GalrotixTheme.shapes.circle
    // The padding comes before size, so the shadow, border and fill apply only to the 32dp circle
    // and the insets stay outside it.
    Box(
        modifier =
            modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = GalrotixTheme.paddings.padding4,
                )
                .padding(
                    start = GalrotixTheme.paddings.padding4,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .size(32.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = circleShape,
                    spotColor = style.shadowColor,
                )
                .border(
                    width = 0.5.dp,
                    color = style.borderColor,
                    shape = circleShape,
                )
                .background(
                    color = GalrotixTheme.colors.surface.primary,
                    shape = circleShape,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // contentDescription is null, so the chip's title Text is what accessibility reads.
        Icon(
            painter = painterResource(iconRes),
            modifier = Modifier
                .size(16.dp)
                .align(alignment = Alignment.Center),
            tint = style.iconTint,
            contentDescription = null,
        )
    }
}

/**
 * Builds one clickable chip with a fixed 40dp height and a circle-shaped background; isSelected
 * only controls the extra shadow.
 */
@Composable
private fun FavoriteItem(
    @DrawableRes iconRes: Int,
    title: String,
    style: ColorfulFavoriteRowDefaults,
    testTag: String,
    titleTestTag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false
) {
    // The same shape is used to clip the chip and to draw its shadow.
    val circleShape = GalrotixTheme.shapes.circle
    // Clipping before background and clickable keeps both the fill and the ripple inside the
    // rounded outline.
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(shape = circleShape)
            .background(style.backgroundColor)
            .conditional(
                condition = isSelected,
                modifier = Modifier
                    .shadow(
                        elevation = 8.dp,
                        shape = circleShape,
                        ambientColor = style.shadowColor,
                        spotColor = style.shadowColor,
                    )
            )
            .clickable(onClick = onClick)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The badge has a start inset and the title has its own padding, so the chip needs no
        // padding of its own.
        FavoriteIcon(iconRes = iconRes, style = style)

        // The two paddings combine: the start gets one padding8 and the end gets two, which leaves
        // more room after the title than before it.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    horizontal = GalrotixTheme.paddings.padding8,
                    vertical = 0.dp,
                )
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = GalrotixTheme.paddings.padding8,
                    bottom = 0.dp,
                )
                .testTag(titleTestTag),
            style = GalrotixTheme.typography.body.small,
            color = style.textColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Gap placed after every favorite chip.
 */
private val FavoriteItemMargin = 12.dp

/**
 * Vibration length for taps on matched favorites.
 */
private const val HAPTIC_FEEDBACK_DURATION_MILLIS: Long = 50L
