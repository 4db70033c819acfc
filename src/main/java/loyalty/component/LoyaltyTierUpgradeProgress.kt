/*
 * Draws a horizontal strip with one icon per loyalty tier, walking TierType.entries in declaration
 * order so the strip follows the enum's order. The tier passed in gets its active image, every
 * entry that compares lower than it gets a small black flag overlay, and a separator arrow follows
 * each entry except GALAXY. The composable keeps no state of its own and redraws purely from
 * tierType.
 */
package loyalty.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import loyalty.getActiveImage
import loyalty.getImage
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.feature.loyalty.R

@Composable
fun LoyaltyTierUpgradeProgress(tierType: TierType, modifier: Modifier = Modifier) {

    Box(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The < check below uses enum ordinal order: if the current tier is the entry at index
            // 2, entries 0 and 1 get a flag, entry 2 shows its active image, and entries after it
            // show only their plain image.
            TierType.entries.forEach { eachType ->
                Box {
                    Image(
                        painter = painterResource(
                            if (eachType == tierType) eachType.getActiveImage() else eachType.getImage()
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Center)
                            .padding(4.dp)
                    )
                    // Tiers below the current one are marked with a flag
                    if (eachType < tierType) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_flag_grey),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 2.dp, end = 6.dp)
                                .size(12.dp)
                                .align(Alignment.TopCenter),
                            tint = Color.Black
                        )
                    }
                }
                // The arrow is left out only for GALAXY, so the strip ends without a trailing
                // separator only when GALAXY is the last entry.
                if (eachType != TierType.GALAXY) {
                    Icon(
                        modifier = Modifier
                            .size(18.dp)
                            .padding(4.dp),
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = null
                    )
                }

            }

        }
    }

}
