/*
 * Draws a horizontally scrolling strip of saved favorites, where each chip responds to a tap and a
 * long press, optionally followed by a chip for adding a favorite. FavoriteRow wraps
 * FavoriteLazyRow in a Box and gives it a scroll state. FavoriteLazyRow sorts the list, then emits
 * in order: a leading spacer, one FavoriteItem per favorite with a FavoriteListSeparator between
 * neighbours, the optional ShortAddFavoriteItem, and a trailing spacer. Both chip kinds share the
 * 52 dp height, the button clip and the FavoriteIcon badge, so they line up in the row. The click
 * callbacks are passed unchanged from FavoriteRow down to each item.
 */
package favoriterow

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList as c_2

import app.theme2.GalrotixTheme as AppTheme2
import app.theme2.LocalNavigation

import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.button
import app.ui.theme.regularTitle

import designsystem.tools.AlphaArrayHolder
import designsystem.tools.stable

import favorites.sortFavorites

import taxi.tap30.Favorite
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.compose.testautomaion.UiTestTags
import taxi.tap30.passenger.core.compose.R

/**
 * The scroll state is created with rememberScrollState inside this call, so callers cannot read or
 * drive the scroll position. The modifier styles the outer Box, not the scrolling row.
 */
@Composable
fun FavoriteRow(
    modifier: Modifier = Modifier,
    favoriteList: c_2<Favorite>,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    showAddButton: Boolean = false,
    onAddFavoriteClicked: () -> Unit = {},
) {
    Box(
        modifier = modifier,
    ) {

        FavoriteLazyRow(
            favoriteList = favoriteList,
            onFavoriteClicked = onFavoriteClicked,
            onFavoriteLongClicked = onFavoriteLongClicked,
            showAddButton = showAddButton,
            onAddFavoriteClicked = onAddFavoriteClicked,
            scrollState = rememberScrollState()
        )
    }
}

/**
 * Composes FavoriteRowPreviews.previewLambda inside PassengerOldPreviewTheme and passes on that
 * theme's receiver.
 */
@ExperimentalAnimationApi
@Composable
fun RowPreview() = PassengerOldPreviewTheme(LocalNavigation) {
    FavoriteRowPreviews.previewLambda(this)
}


@Composable
fun ShortAddFavoriteItem(
    modifier: Modifier = Modifier,
    title: String,
    onAddFavoriteClicked: () -> Unit,
) {
    // The shape is clipped before clickable, so the press feedback stays inside the button shape.
    // Padding comes after clickable, so the padded edge also accepts taps. The test tag is a fixed
    // string, unlike the per-index tags on favorite items.
    Row(
        modifier = modifier
            .height(52.dp)
            .clip(MaterialTheme.shapes.button)
            .clickable(
                onClick = onAddFavoriteClicked
            )
            .padding(horizontal = 8.dp)
            .testTag("ADD_FAVORITE_BUTTON"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        FavoriteIcon(
            iconRes = R.drawable.ic_plus_active,
        )
        Spacer(
            Modifier.size(8.dp)
        )
        Text(
            text = title,
            style = MaterialTheme.typography.regularTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}


@Composable
fun FavoriteIcon(
    iconRes: Int,
    modifier: Modifier = Modifier,
) {
    // The background is drawn before the padding, so the circle fills the full 32 dp. The 6 dp
    // padding on each side leaves 20 dp for the image.
    Box(
        modifier
            .size(32.dp)
            .background(
                color = AppTheme2.colors.surface.tertiary,
                shape = AppTheme2.shapes.circle
            )
            .padding(6.dp)
    ) {

        Image(
            painterResource(iconRes),
            contentDescription = null, // decorative element
            modifier = Modifier.align(Alignment.Center)
        )
    }
}


/**
 * Returns true only for index size - 1. For size 3, only index 2 matches. For size 0 the target is
 * -1, so no real index matches.
 */
fun isLastIndex(
    index: Int,
    size: Int
): Boolean {
    return index == size - 1
}


@Composable
fun FavoriteItem(
    favoriteHolder: AlphaArrayHolder<Favorite>,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    itemTestTag: String,
    titleTestTag: String,
) {
    // The favorite is read once per composition, and both click lambdas pass that same instance to
    // the callbacks.
    val favorite = favoriteHolder.value

    Row(
        modifier = Modifier
            .height(52.dp)
            .clip(MaterialTheme.shapes.button)
            .combinedClickable(
                onLongClick = { onFavoriteLongClicked(favorite) },
                onClick = { onFavoriteClicked(favorite) }
            )
            .padding(horizontal = 8.dp)
            .testTag(itemTestTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        FavoriteIcon(
            iconRes = when (favorite.iconId) {
                SmartLocationIcon.HOME.id -> R.drawable.ic_home_fav
                SmartLocationIcon.WORK.id -> R.drawable.ic_work_fav
                else -> R.drawable.ic_general_fav
            }
        )

        Spacer(
            Modifier.size(8.dp)
        )

        Text(
            text = favorite.title,
            style = MaterialTheme.typography.regularTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.testTag(titleTestTag)
        )
    }
}


@Composable
fun FavoriteLazyRow(
    modifier: Modifier = Modifier,
    favoriteList: c_2<Favorite>,
    onFavoriteClicked: (Favorite) -> Unit,
    onFavoriteLongClicked: (Favorite) -> Unit,
    showAddButton: Boolean,
    onAddFavoriteClicked: () -> Unit,
    scrollState: ScrollState,
) {
    // The sort runs again only when the favoriteList key changes by equality, so recompositions
    // with an equal list reuse the sorted copy.
    val list = remember(favoriteList) { favoriteList.sortFavorites() }

    Row(
        modifier = modifier
            .height(52.dp)
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // This spacer and the trailing one sit inside the scrolled content, so they inset the
        // first and last chips and scroll along with them.
        Spacer(
            Modifier.size(16.dp)
        )

        list.forEachIndexed { index, favorite ->
            key(favorite.id) {

                FavoriteItem(
                    favoriteHolder = favorite.stable(),
                    onFavoriteClicked = onFavoriteClicked,
                    onFavoriteLongClicked = onFavoriteLongClicked,
                    itemTestTag = UiTestTags.getFavoriteItemTestTag(index),
                    titleTestTag = UiTestTags.getFavoriteTextTitleTestTag(index),
                )
            }

            // Separators go only between neighbours. With 3 favorites, one follows index 0 and one
            // follows index 1, and none follows index 2.
            if (!isLastIndex(index, list.size)) {
                FavoriteListSeparator()
            }

        }


        if (showAddButton) {
            // The add chip is grouped under the constant key -1, separate from the id-keyed
            // favorite blocks.
            key(-1) {
                // The loop ends without a trailing separator, so one is added here before the add
                // chip. An empty list puts the add chip right after the leading spacer.
                if (list.isNotEmpty()) {
                    FavoriteListSeparator()
                }

                ShortAddFavoriteItem(
                    modifier = Modifier,
                    title = stringResource(R.string.add_favorite_title),
                    onAddFavoriteClicked = onAddFavoriteClicked
                )
            }
        }

        Spacer(
            Modifier.size(16.dp)
        )

    }
}

@Composable
fun FavoriteListSeparator() {
    // Padding is applied before the size, so the separator takes 17 dp of width (8 + 1 + 8). The
    // background follows the size, so only the 1 by 24 dp line is colored.
    Spacer(
        Modifier
            .padding(horizontal = 8.dp)
            .width(1.dp)
            .height(24.dp)
            .background(
                color = AppTheme2.colors.border.primary,
            )
    )
}
