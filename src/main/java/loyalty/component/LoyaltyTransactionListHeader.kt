/*
 * Renders the top row of a loyalty transaction list for one LoyaltyHeaderItem. The row shows a
 * tier image, the item's title, and a tier-level label pushed to the far end. The image and the
 * label both take their resources from data.tierType, so switching the tier changes both. The
 * caller's modifier goes on an outer Box, while the row's own background and padding stay inside
 * it.
 */
package loyalty.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.transaction.state.LoyaltyHeaderItem
import loyalty.getImage
import loyalty.getName
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyTransactionListHeader(
    data: LoyaltyHeaderItem,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // Padding stacks: 12dp on every side and then 12dp more vertically, giving 12dp of
        // horizontal and 24dp of vertical inset inside the background.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.background)
                .padding(12.dp)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // getImage turns the tier into a drawable id. Because contentDescription is null,
            // accessibility services treat the image as decorative.
            Image(
                painter = painterResource(id = data.tierType.getImage()),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
            )

            Text(
                text = data.title,
                modifier = Modifier,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium,
            )
            // weight(1f) takes all the width left over in the row, which pushes the tier label
            // against the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The tier's name string is resolved first and then passed as the only format argument
            // of tier_level.
            Text(
                text = stringResource(R.string.tier_level, stringResource(id = data.tierType.getName())),
                modifier = Modifier,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium,
            )
        }
    }

}
