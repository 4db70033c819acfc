/*
 * Builds the direct debit hub screen as a fixed, collapsed top bar above a scrollable column. The
 * column holds a description priced with the auto-charge minimum threshold, a divider, a methods
 * heading and the payment methods section filtered by the given mode. Both callbacks pass straight
 * through: back press to the top bar and the Sollafen click to the methods section. The caller's
 * modifier reaches only the inner scrolling column, while the outer column always fills the whole
 * size.
 */
package directdebit.hub

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.theme2.contentPrimary
import designsystem.components.GalrotixTopAppBar
import designsystem.components.GalrotixTopAppBarState
import designsystem.components.TopAppBarType
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import directdebithub.component.DirectDebitHubDescription
import directdebithub.component.DirectDebitHubPaymentMethodsSection
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun DirectDebitHubScreen(
    directDebitFilterMode: DirectDebitFilterMode,
    autoChargeMinThreshold: Int,
    onBackPressed: () -> Unit,
    onSollafenDirectDebitClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered across recompositions, so the scroll position survives
    // redraws of this screen.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kept outside the scrolling column, so the bar and its back action stay visible at any
        // scroll offset.
        GalrotixTopAppBar(
            type = TopAppBarType.Fixed,
            state = GalrotixTopAppBarState.Collapsed,
            modifier = Modifier.fillMaxWidth(),
            onBackPressed = onBackPressed
        )
        // Only the content below the top bar scrolls.
        Column(
            modifier = modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The auto-charge minimum threshold is shown as the description's price.
            DirectDebitHubDescription(
                modifier = Modifier.padding(
                    horizontal = GalrotixTheme.paddings.padding16,
                    vertical = GalrotixTheme.paddings.padding8
                ),
                price = autoChargeMinThreshold
            )
            // The divider's own horizontal padding is on and its vertical padding off, so the only
            // vertical spacing is the padding4 given by the modifier.
            GalrotixDivider(DividerType.Thin(horizontalPadding = true, verticalPadding = false), modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding4))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = GalrotixTheme.paddings.padding16,
                        vertical = GalrotixTheme.paddings.padding10
                    ),
                text = stringResource(R.string.direct_debit_hub_methods),
                style = GalrotixTheme.typography.headline.xSmall.contentPrimary
            )
            // Arguments go by position: the filter mode decides which methods are listed, and the
            // click callback is handed on unchanged.
            DirectDebitHubPaymentMethodsSection(directDebitFilterMode, onSollafenDirectDebitClicked)
        }
    }
}

@Composable
fun DirectDebitHubScreenPreview() {
    PassengerPreviewTheme {
        // The preview uses the Both filter mode, a threshold of 70_000 and no-op callbacks, and
        // keeps the default modifier.
        DirectDebitHubScreen(DirectDebitFilterMode.Both, 70_000, {}, {})
    }
}
