/*
 * Shows a loyalty intro whose title and description come from a signup error payload passed as
 * navigation arguments. The close icon and the back press both pop this screen off the back stack,
 * while the main button moves on to loyalty signup.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.LoyaltyIntroViewModel
import taxi.tap30.passenger.extension.viewBound
import ui.safeclick.setSafeOnClickListener
import res.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenIntroLoyaltyBinding

class LoyaltyIntroScreen :  BaseFragment() {

    private val loyaltyIntroViewModel: LoyaltyIntroViewModel by navArgs()
    private val viewBinding: ScreenIntroLoyaltyBinding by viewBound { ScreenIntroLoyaltyBinding.bind(it) }
    /**
     * Read lazily on first use in onViewCreated, so the navigation arguments are only unpacked
     * once the view is being filled.
     */
    private val signupErrorPayload: LoyaltyHomeSignupErrorPayload by lazy { loyaltyIntroViewModel.signupErrorPayload }

    override val applyTopMargin: Boolean
        get() = false

    @LayoutRes
    override fun getLayoutId() = LayoutIds.screen_intro_loyalty

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed(): Boolean {
        navigateBack()
        // The back stack is popped here first, and the base class result still decides whether the
        // press counts as handled.
        return super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            loyaltyIntroTextView.text = signupErrorPayload.description
            loyaltyIntroTitleTextView.text = signupErrorPayload.title
            loyaltyIntroCloseImageView.setSafeOnClickListener { navigateBack() }
            loyaltyIntroButton.setSafeOnClickListener {
                // Uses the generated navigation action and passes no arguments on to the signup
                // screen.
                findNavController().navigate(LoyaltyIntroScreenDirections.actionOpenLoyaltySignUp())
            }
        }
    }
}
