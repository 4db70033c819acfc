/*
 * Shows a full-page animated GIF tutorial with a dismiss button that slides in after a delay.
 * Tapping the button records acceptance on the activity-scoped HomeViewModel and pops this
 * fragment off the navigation back stack.
 */
package taxi.tap30.passenger.ride.request.tutorial

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.android.ext.slideUpAndVisible
import ui.safeclick.setSafeOnClickListener
import com.bumptech.glide.Glide
import databinding.OnboardingTutorialBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import resources.DrawableIds
import resources.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel
import core.ui.extension.invisible

internal class HomeTutorialOnboardingScreen : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this HomeViewModel
     * instance and can see the acceptance recorded here.
     */
    private val viewModel by activityViewModel<HomeViewModel>()

    private val viewBinding by viewBound { OnboardingTutorialBinding.bind(it) }

    override val layoutId: Int = LayoutIds.onboarding_tutorial

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        Glide.with(requireContext())
            .asGif()
            .load(
                DrawableIds.fullpage
            ).into(viewBinding.onboardingTutorialImage)



        viewBinding.onboardingTutorialButton.setSafeOnClickListener {
            dismiss()
        }

        // Hidden before slideUpAndVisible runs so that the button starts out unseen and only that
        // call reveals it.
        viewBinding.onboardingTutorialButton.invisible()

        viewBinding.onboardingTutorialButton.slideUpAndVisible(
            600L, true, 3000L
        )
    }


    /**
     * Acceptance is recorded before popping, while the fragment is still attached to its
     * navigation host.
     */
    private fun dismiss() {
        viewModel.acceptedOnboardingTutorial()
        findNavController().popBackStack()
    }
}
