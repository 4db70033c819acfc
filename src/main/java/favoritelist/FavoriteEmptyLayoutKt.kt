/*
 * Shows a centered image and message as the placeholder for an empty favorite list. It is an
 * extension on ColumnScope so it can use weight, which means it can only be called inside a
 * Column, where it fills the height the other children leave over.
 */
package favoritelist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.feature.favorite.R

@Composable
fun ColumnScope.EmptyFavoriteLayout() {
    // weight(1f) gives this Box the height left after unweighted siblings are measured. Other
    // weighted siblings would split that height by the ratio of their weights. Center alignment
    // then places the inner Column in the middle of that area.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed 90 by 150dp size scales the drawable to these bounds whatever its own size
            // is.
            Image(
                modifier = Modifier.size(width = 90.dp, height = 150.dp),
                painter = painterResource(id = R.drawable.ic_empty_favorite_list),
                contentDescription = null
            )
            // The top padding puts an 8dp gap between the message and the image above it.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(id = R.string.favorite_list_empty_error_text),
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
