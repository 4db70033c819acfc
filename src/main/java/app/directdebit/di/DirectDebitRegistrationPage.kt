/*
 * Chooses which screen the direct-debit navigation graph opens on from the registration state,
 * then shows that graph in a full-screen column filled with the theme's primary surface color.
 */
package app.directdebit.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.graph.DebitNavGraph
import app.navigation.graph.DirectDebitRoute
import app.statusbar.ChangeStatusBarStyle
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState

@Composable
internal fun DirectDebitRegistrationPage(screenState: DirectDebitRegistrationScreenState) {
    // The status bar is made transparent before the page content is drawn.
    ChangeStatusBarStyle(statusBarColor = android.R.color.transparent)

    // Registered and pending both open on the contract screen, an unregistered user opens on
    // registration, and the wallet state opens on the credit route's own navigation name.
    val start = when (screenState) {
        DirectDebitRegistrationScreenState.SollafenWallet -> DirectDebitRoute.Credit.navigationName()
        DirectDebitRegistrationScreenState.DirectDebitRegistered -> "Contract"
        DirectDebitRegistrationScreenState.DirectDebitNotRegistered -> "Registration"
        DirectDebitRegistrationScreenState.DirectDebitPending -> "Contract"
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DebitNavGraph(start)
    }
}
