/*
 * Renders a bottom sheet for choosing a Tara account. A header row holds a close icon and a
 * centred title, followed by a divider. Below them a lazy list shows one tappable row per account,
 * and a tap passes that account back through onItemClicked. buildAccountList fills the list's
 * scope with the rows and the spacing between them. The preview shows the sheet with no accounts.
 */
package wallet.ui.tara

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.payment5.TaraAccount
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import app.ui.theme.jumboTitle
import app.ui.theme.regularTitle
import app.ui.theme.separator
import taxi.tap30.wallet.external.R

/**
 * What dismissing does is left to the caller through onDismissPressed. When accounts is null or
 * empty, the sheet shows only the header and the divider.
 */
@Composable
fun SelectTaraWalletBottomSheet(
    modifier: Modifier = Modifier,
    onDismissPressed: () -> Unit,
    onItemClicked: (TaraAccount) -> Unit,
    accounts: List<TaraAccount>?,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        ) {
            // The icon has no content description. Because clickable comes last in the modifier
            // chain, the tap area is only the 24 dp icon.
            Image(
                painter = painterResource(id = R.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onDismissPressed() },
            )

            // The title is aligned to the centre of the full-width Box, so the icon at the start
            // does not shift it.
            Text(
                text = stringResource(R.string.select_tara_account),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.jumboTitle.copy(color = MaterialTheme.colors.buttonBorder),
            )
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.separator)
        )
        Spacer(Modifier.size(8.dp))
        // The 16 dp horizontal inset matches the header's padding, so the rows line up with the
        // close icon.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            buildAccountList(accounts, onItemClicked, this)
        }

    }
}


@Preview
@Composable
fun SelectTaraWalletBottomSheetPreview() {
    // With an empty list the preview shows only the header and the divider.
    PassengerOldPreviewTheme(LocalNavigation) {
        SelectTaraWalletBottomSheet(
            onDismissPressed = {},
            onItemClicked = {},
            accounts = listOf()
        )
    }
}

/**
 * Takes the LazyListScope as a plain argument and adds one item per account to it. A null list
 * adds nothing.
 */
private fun buildAccountList(
    accounts: List<TaraAccount>?,
    onItemClicked: (TaraAccount) -> Unit,
    lazyColumn: LazyListScope
) {
    accounts?.let {
        // Each row compares its account's index with the last index. For three accounts, rows 0
        // and 1 get a 1 dp divider below them, and row 2 gets 16 dp of empty space.
        lazyColumn.items(it) { account ->
            AccountTitleRow(title = account.accountTitle, onClick = { onItemClicked(account) })
            // Separator between rows, trailing space after the last one
            if (it.indexOf(account) != it.size - 1) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(MaterialTheme.colors.separator)
                )
            } else {
                Spacer(Modifier.size(16.dp))

            }
        }
    }
}

@Composable
private fun AccountTitleRow(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 16 dp above and below the title lies outside the tap
    // region.
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.regularTitle)
    }
}
