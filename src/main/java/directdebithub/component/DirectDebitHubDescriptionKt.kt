/*
 * Renders the heading block of the direct debit hub as a title, a Type8 spacer token and a
 * description. The description string resource takes the price, passed through toLocalePrice, as
 * its format argument. Wording and style come from string resources and the theme typography.
 */
package directdebithub.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.android.ext.toLocalePrice
import app.theme2.GalrotixTheme
import app.theme2.contentPrimary
import app.theme2.contentTertiary
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Only the outer Column receives modifier, which leaves outer layout to the caller. The price is
 * not checked, so zero or negative values are formatted as given.
 */
@Composable
fun DirectDebitHubDescription(
    price: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = stringResource(R.string.direct_debit_hub_description_title),
            style = GalrotixTheme.typography.headline.small.contentPrimary,
        )
        // Space
        HaminSpacer(SpacerSize.Type8)
        // Description
        Text(
            text = stringResource(R.string.direct_debit_hub_description_text, price.toLocalePrice()),
            style = GalrotixTheme.typography.body.medium.contentTertiary,
        )
    }
}
