/*
 * Shows one favorite location as a bordered card. Its collapsed summary is always visible, and the
 * card expands to show edit and delete buttons when it is the selected item. The caller owns the
 * selection: the card sends the item through onSelected and reads selectedId back only to decide
 * whether to expand. A tap on the card itself goes to onClick instead.
 */
package favoritelist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.border
import favorite.FavoriteLocation.RegularFavorite
import taxi.tap30.passenger.feature.favorite.R

@Composable
fun FavoriteItem(
    selectedId: Int?,
    showEdit:Boolean,
    favoriteItem: RegularFavorite,
    onClick: (RegularFavorite) -> Unit,
    onRemove: (RegularFavorite) -> Unit,
    onEdit: (RegularFavorite) -> Unit,
    onSelected: (RegularFavorite?) -> Unit
) {
    // The card's own onClick is a separate callback from the selection callback that the collapsed
    // card triggers.
    Card(
        shape = RoundedCornerShape(12.dp), elevation = 0.dp,
        border = BorderStroke(0.5.dp, MaterialTheme.colors.border),
        backgroundColor = MaterialTheme.colors.background,
        onClick = { onClick(favoriteItem) }
    ) {
        // The explicit null check means a null selectedId never expands any card.
        val selected = selectedId != null && selectedId == favoriteItem.id
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    bottom = 16.dp,
                    end = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This callback always sends this item to onSelected and never null, so collapsing or
            // clearing the selection is up to the caller.
            CollapsedFavoriteCard(favoriteItem) { onSelected(favoriteItem) }
            // The action row animates in or out whenever selectedId starts or stops matching this
            // item.
            AnimatedVisibility(visible = selected) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                     // When showEdit is false, the 8dp spacer is skipped along with the edit
                     // button, so delete sits at the start of the row with no gap.
                     if (showEdit){
                         FavoriteActionButton(
                             onClick = onEdit,
                             favoriteItem = favoriteItem,
                             title = stringResource(R.string.favorite_edit_text),
                             iconResId = R.drawable.ic_edit_fav
                         )
                         Spacer(modifier = Modifier.size(8.dp))
                     }
                    // The delete button appears on every expanded card, whatever showEdit is.
                    FavoriteActionButton(
                        onClick = onRemove,
                        favoriteItem = favoriteItem,
                        title = stringResource(R.string.favorite_delete_text),
                        iconResId = R.drawable.ic_delete
                    )

                }
            }
        }
    }

}
