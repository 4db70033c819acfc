package app.payment.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

/**
 * Header drawn above the pay-with-debit button: the action bar is built without its own divider
 * and, with a header, without its top padding, so the header supplies both.
 */
@Composable
fun PayWithDebitActionBarHeader() {
    Divider(color = GalrotixTheme.colors.surface.secondary)
    Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
}

/**
 * Header drawn above the switch-to-cash button; the same separation as the pay-with-debit header.
 */
@Composable
fun SwitchToCashActionBarHeader() {
    Divider(color = GalrotixTheme.colors.surface.secondary)
    Spacer(modifier = Modifier.height(GalrotixTheme.paddings.padding16))
}
