/*
 * Shows a titled credit payment section whose button depends on the direct debit state.
 * CreditPaymentMethodsContent keeps the section hidden until DirectDebitStateHolder.isLoaded
 * reports true for the state, then slides and fades it in. DirectDebits stacks a title, an 8 dp
 * gap and DirectDebitItemsRenderer, which passes the state to SollafenDirectDebitStateRenderer to
 * choose one of two buttons. Both click callbacks are handed down unchanged, and the preview draws
 * a fixed sample state from CreditPaymentMethodsSingletons.
 */
package paymentmethods.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import app.theme2.contentPrimary
import compose.extension.slideUp
import directdebit.credit.DirectDebitCreditStates as DirectDebitCreditState
import directdebit.state.DirectDebitStateHolder
import directdebit.state.DirectDebitStateRenderers
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun CreditPaymentMethodsContent(
    directDebitState: DirectDebitCreditState,
    onActivateDirectDebitClicked: () -> Unit,
    onDirectDebitOptionsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Exit is ExitTransition.None, so when isLoaded turns false the section disappears at once and
    // only its appearance is animated.
    AnimatedVisibility(
        visible = DirectDebitStateHolder.isLoaded(directDebitState),
        enter = slideUp().plus(fadeIn()),
        exit = ExitTransition.None
    ) {
        // The callbacks must follow DirectDebits' parameter order, options before activate; both
        // are () -> Unit, so a swap would still compile but wire the wrong actions.
        DirectDebits(directDebitState, onDirectDebitOptionsClicked, onActivateDirectDebitClicked, modifier)
    }
}

@Composable
fun CreditPaymentMethodsContentPreview(modifier: Modifier = Modifier) {
    PassengerPreviewTheme(content = CreditPaymentMethodsSingletons.contentLambda)
}

@Composable
private fun DirectDebitItemsRenderer(
    directDebitState: DirectDebitCreditState,
    onDirectDebitOptionsClicked: () -> Unit,
    onActivateDirectDebitClicked: () -> Unit
) {
    // Only the paid and unavailable branches are supplied here; the paid branch uses just its
    // middle value, the status message, and ignores the other two.
    DirectDebitStateRenderers.SollafenDirectDebitStateRenderer(directDebitState = directDebitState,
        paid = { _, statusMessage, _ ->
            SollafenDirectDebitPaymentMethodButton(onDirectDebitOptionsClicked, statusMessage)
        },
        unavailable = {
            SollafenDirectDebitUnregisteredButton(onActivateDirectDebitClicked)
        })
}

@Composable
private fun DirectDebits(
    directDebitState: DirectDebitCreditState,
    onDirectDebitOptionsClicked: () -> Unit,
    onActivateDirectDebitClicked: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier goes on this Column, not on AnimatedVisibility, so it shapes only the
    // visible content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.credit_payment_methods_title),
            modifier = Modifier.padding(start = GalrotixTheme.paddings.padding20),
            style = GalrotixTheme.typography.headline.xSmall.contentPrimary
        )
        Spacer(Modifier.size(8.dp))
        DirectDebitItemsRenderer(directDebitState, onDirectDebitOptionsClicked, onActivateDirectDebitClicked)
    }
}
