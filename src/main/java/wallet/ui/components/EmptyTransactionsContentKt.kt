/*
 * Shows the empty state for the transaction list: a large wallet-swap spot icon above a centered
 * message taken from a string resource, with the pair placed in the middle of whatever space the
 * caller gives.
 */
package wallet.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.ui.spot.neutral.GalrotixNeutralSpot
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import sizing.SizeVariant
import taxi.tap30.wallet.R

@Composable
fun EmptyTransactionsContent(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so the box takes all the space the parent
    // allows, and Alignment.Center puts the column in its middle in both directions.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GalrotixNeutralSpot(
                iconName = GalrotixTheme.icons.filled.walletSwap,
                size = SizeVariant.Large
            )
            // The config gets centered alignment, null as its second argument and the localized
            // empty-list message as its text.
            GalrotixParagraph(
                GalrotixParagraphConfig(
                    TextAlignment.CenterTextAlignment,
                    null,
                    stringResource(R.string.empty_transaction_list_message)
                )
            )
        }
    }
}
