/*
 * Draws a full-width screen header with a tappable back icon followed by the transaction-history
 * title, and provides a design-time preview of it. The caller gets the back tap only through
 * onBackPressed.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.designsystem.extension.safeClickable
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.ui.theme.buttonBorder
import taxi.tap30.passenger.feature.bnpl.R

@Composable
fun TransactionHistoryHeader(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    // Children sit left to right, centred vertically; the caller's modifier is applied before full
    // width and the theme background are added.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
    ) {

        // Modifier order sets the sizes: the 48dp box loses 4dp per side to give a 40dp circular
        // click area, and the inner 8dp padding leaves the icon drawn at 24dp.
        Icon(painter = painterResource(id = R.drawable.ic_back_primary),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
            modifier = Modifier
                .size(48.dp)
                .padding(4.dp)
                .clip(shape = CircleShape)
                .safeClickable {
                    onBackPressed()
                }
                .padding(8.dp))
        // The title comes from a string resource and uses the theme's h1 style.
        Text(
            text = stringResource(id = R.string.transactions_history), modifier = modifier,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h1,
        )


    }
}

/**
 * The preview passes a no-op back callback, so tapping the icon does nothing here.
 */
@Preview
@Composable
fun TransactionHistoryHeaderPreview() {
    PassengerOldPreviewTheme(LocalNavigation) {
        TransactionHistoryHeader(onBackPressed = {})
    }
}
