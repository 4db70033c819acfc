/*
 * Keeps composable lambdas as values for PrebookFab: one for the label that its AnimatedVisibility
 * shows, and one that draws the whole button for previews.
 */
package riderequest.ui.prebookfab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.core.R

object PrebookFabComposables {

    /**
     * Holding the label to one line stops it from wrapping while the row expands or shrinks
     * horizontally.
     */
    val originStatusLambda: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.prebook_origin_fab_status),
            modifier = Modifier.padding(start = 8.dp),
            maxLines = 1,
            style = AppTheme2.typography.label.small,
        )
    }

    /**
     * Renders the button with the label shown and a click that does nothing.
     */
    val fabContentLambda: @Composable() (ColumnScope.() -> Unit) = {
        PrebookFab(
            visible = true,
            onClick = {},
        )
    }
}
