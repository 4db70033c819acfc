/*
 * Shows the confirmation-code screen in a Compose host with the older theme, passing it values
 * read from the fragment's navigation arguments. NavArgsLazy parses the arguments from the Bundle
 * that ConfirmationCodeArgumentsGetter returns. That parsing happens on the first read in
 * onCreateView, so a fragment without arguments fails there.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavArgsLazy

import auth.ConfirmationCodeFragmentArgs

import formatter.toPrettyMobileFormat

import phone.FormattedPhoneNumber

import screen.ConfirmationCodeScreen

import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

import theme.pureComposeProviderOldTheme

class ConfirmationCodeFragment : LayoutlessBaseFragment() {
    /**
     * Holds the parsed ConfirmationCodeFragmentArgs, not a view model, and is built on first read.
     */
    private val viewModel: ConfirmationCodeFragmentArgs by NavArgsLazy(
        ConfirmationCodeFragmentArgs::class,
        ConfirmationCodeArgumentsGetter(this),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        pureComposeProviderOldTheme {
            ConfirmationCodeScreen(
                viewModel.captchaUrl,
                viewModel.tokenRefreshMode,
                viewModel.countdown,
                FormattedPhoneNumber(viewModel.phoneNumber.toPrettyMobileFormat()),
            )
        }
}
