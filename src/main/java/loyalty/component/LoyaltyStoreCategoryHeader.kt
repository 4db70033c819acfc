/*
 * Draws one store category's title row with an expand arrow and reports taps to the caller. It
 * keeps no state, so the caller owns collapsed and must flip it in onExpandClick for the arrow to
 * change.
 */
package loyalty.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme

/**
 * Title row of a store category. The arrow follows collapsed, the flag under which the store hides
 * the category's items; a tap anywhere on the row calls onExpandClick.
 */
@Composable
fun LoyaltyStoreCategoryHeader(
    collapsed: Boolean,
    title: String,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because clickable comes before padding, the 16dp and 12dp padding is inside the tap area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onExpandClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the icon leaves, so a long title wraps and does
        // not push the arrow off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.headline.xSmall,
        )
        // The arrow points up when collapsed is true and down when it is false. Its null
        // description means accessibility services read only the title.
        Icon(
            imageVector = if (collapsed) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = GalrotixTheme.colors.content.primary,
        )
    }
}
