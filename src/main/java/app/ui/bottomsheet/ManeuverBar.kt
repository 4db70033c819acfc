/*
 * Supplies a lazy-list item shown near the destination: an arrival icon above a one-line message,
 * both white and centred in a full-width column padded by theme values.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bellaza.icons.BellazaIcons
import app.bellaza.icons.BellazaStrings
import app.shapes.CalbevanTheme as AppTheme
import app.shapes.ColorPalette.white as White
import app.resources.compose.painterResource
import app.resources.compose.stringResource

object ManeuverBarComposables {

    /**
     * The content is held as a property so that the same lambda can be passed as an item's
     * content. It needs a LazyItemScope receiver but uses nothing from it.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.paddings.p16, vertical = AppTheme.paddings.p48),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The content description is null, so only the text below describes the item to
            // accessibility services. The end padding enlarges the centred box, which places the
            // 56 dp icon left of the column's centre by half that padding.
            Icon(
                painter = painterResource(BellazaIcons.ic_bellaza_arrived_at_destination),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(end = AppTheme.paddings.p16)
                    .size(56.dp),
                tint = White
            )
            // With maxLines set to 1, a message too long for the width is cut off at the end
            // rather than wrapping onto a second line.
            Text(
                text = stringResource(BellazaStrings.bellaza_near_destination),
                modifier = Modifier
                    .padding(top = AppTheme.paddings.p10),
                color = White,
                maxLines = 1,
                style = AppTheme.typography.headline.small
            )

        }
    }

}
