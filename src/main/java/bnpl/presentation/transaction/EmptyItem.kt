/*
 * Shows the no-transaction string resource as centered text in a row pushed 104 dp down. The row
 * applies the caller's modifier first and adds its own top padding after it.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle2
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun EmptyItem(
    modifier: Modifier = Modifier,
) {
    // The padding follows the caller's modifier, so any background or size the caller sets also
    // covers the 104 dp gap.
    Row(
        modifier = modifier.padding(top = 104.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The Text gets a fresh Modifier because the caller's modifier is already used by the Row.
        Text(
            text = stringResource(R.string.there_is_no_transaction),
            modifier = Modifier,
            color = MaterialTheme.colors.subTitle2,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.mediumTitle,
        )
    }
}
