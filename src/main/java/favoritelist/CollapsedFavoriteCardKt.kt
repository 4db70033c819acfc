/*
 * Draws one favorite as a tappable row: an icon at the start, then a column with the title above
 * the address. Every value comes from the RegularFavorite passed in. The icon is resolved from the
 * favorite's smart-location icon id, and the address comes from its place. The component holds no
 * state and only reports taps through onClick.
 */
package favoritelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.favorite.icons.FavoriteIconMapper
import app.ui.theme.disabledSubtitle
import app.ui.theme.mediumTitle
import favorite.FavoriteLocation.RegularFavorite

/**
 * The always-visible part of a favorite card: the favorite's icon, its title and its address.
 * Tapping it calls onClick.
 */
@Composable
fun CollapsedFavoriteCard(
    favorite: RegularFavorite,
    onClick: () -> Unit,
) {
    // clickable sits on the row itself, so a tap on the icon, the title or the address all trigger
    // onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon id is mapped to a drawable resource. contentDescription is null, so
        // accessibility services skip the icon and rely on the title text.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(
                FavoriteIconMapper.INSTANCE.mapFavoriteIconToResource(favorite.smartLocation.iconId)
            ),
            contentDescription = null,
        )
        // The 12dp start padding is the only gap between the 24dp icon and the texts.
        Column(
            modifier = Modifier.padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is limited to one line with an ellipsis, so a long name cannot make the
            // card taller.
            Text(
                text = favorite.title,
                style = MaterialTheme.typography.mediumTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The address gets the same one-line ellipsis as the title, 4dp below it, in the
            // dimmer subtitle style.
            Text(
                text = favorite.smartLocation.place.address,
                style = MaterialTheme.typography.disabledSubtitle,
                modifier = Modifier.padding(top = 4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
