/*
 * Draws a tappable row of an icon and a title that hands a given regular favorite back to the
 * caller's callback when pressed. The order of the modifiers on the Row sets the touch target: the
 * top padding stays outside the tappable area, the clip rounds the ripple, and the inner padding
 * sits inside it.
 */
package favoritelist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import favorite.FavoriteLocation

@Composable
fun FavoriteActionButton(
    onClick: (FavoriteLocation.RegularFavorite) -> Unit,
    favoriteItem: FavoriteLocation.RegularFavorite,
    title: String,
    @DrawableRes iconResId: Int
) {
    // The 12dp top gap comes before clickable, so taps there do nothing. The 4dp padding after
    // clickable widens the tappable, rippling area on every side.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .clip(shape = RoundedCornerShape(5.dp))
            .clickable {
                // The same favoriteItem given at composition is passed back, so one callback can
                // serve many buttons.
                onClick.invoke(favoriteItem)
            }
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription makes accessibility services skip the icon, leaving the title
        // to describe the action.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(iconResId),
            contentDescription = null
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = MaterialTheme.typography.subtitle2.copy(
                color =  MaterialTheme.colors.onBackground
            )
        )
    }
}
