/*
 * Shows the user's credit wallet balance as an animated, localized amount. CreditBalanceContent
 * resolves a DebitCreditViewModel through Koin, using the current ViewModelStoreOwner and the
 * parameters from createParams. It reads the credit amount from the view model's state, animates
 * it and passes the localized string to CreditBalanceText. CreditBalanceText draws a label above
 * the price with a currency suffix. The preview variant skips the view model and supplies a fixed
 * string.
 */
package creditbalance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import directdebit.credit.DebitCreditViewModel
import extensions.animate
import extensions.localized
import extensions.state
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import price.HaminPrice
import price.PriceSize
import taxi.tap30.passenger.feature.directdebit.R
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import theme.getContentPrimary

@Composable
public fun CreditBalanceContent(modifier: Modifier = Modifier) {
    // remember keeps one lambda instance across recompositions, so Koin always receives the same
    // parameters factory.
    val parameters: () -> ParametersHolder = remember { { createParams() } }
    // Throws IllegalStateException with this message when no owner is provided, so this composable
    // must be hosted under a ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // Resolving against the owner's ViewModelStore keeps one view model per owner across
    // recompositions; the two nulls are the key and the qualifier.
    val viewModel: DebitCreditViewModel = resolveViewModel(
        DebitCreditViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        parameters
    )
    val state = viewModel.state()
    val interestsInfo = state.value.credit.data

    // Null credit data is shown as 0, and the Long amount is converted to Int before animating.
    val animateCredit = animate((interestsInfo?.amount ?: 0L).toInt())

    CreditBalanceText(localized(animateCredit, true), modifier)
}

@Composable
public fun CreditBalanceContentPreview(modifier: Modifier = Modifier) {
    PassengerPreviewTheme {
        CreditBalanceText(text = "۱۲،۰۰۰")
    }
}

@Composable
public fun CreditBalanceText(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.credit_wallet_balance),
            style = GalrotixTheme.typography.body.small.getContentPrimary()
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaminPrice(
                text = text + " " + stringResource(id = R.string.toman_only),
                priceSize = PriceSize.ExtraLarge,
                modifier = Modifier.testTag("CREDIT_BALANCE")
            )
        }
    }
}

/**
 * Passes a single Boolean true as the view model's Koin parameter.
 */
public fun createParams(): ParametersHolder {
    return parametersOf(true)
}
