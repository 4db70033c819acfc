package taxi.tap30.passenger.feature.home.newridepreview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import databinding.ScreenRidePreviewRequestDescriptionBinding
import home.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import servicecard.ServiceCardBinder
import submit.RideStep
import submit.SubmitButtonState
import submit.SubmitViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound

class RidePreviewRequestDescriptionScreen : BaseFragment() {
    private val submitViewModel by inject<SubmitViewModel>()
    private val rideViewModel by activityViewModel<RidePreviewViewModel>()
    private val viewBinding by viewBound(ScreenRidePreviewRequestDescriptionBinding::bind)
    override val layoutId: Int
        get() = R.layout.screen_ride_preview_request_description

    private val requestDescriptionWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            // The whole current text is sent on each edit, including an empty string once the
            // input is cleared.
            rideViewModel.onRequestDescriptionChanged(s.toString())
            updateSubmitButton(s.isNotEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The watcher belongs to the fragment and is re-added on every onViewCreated, so it is
        // detached here to stop an old input view from still forwarding edits.
        viewBinding.torvaVexRequestDescriptionTextInput.removeTextChangedListener(
            requestDescriptionWatcher
        )
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the step is set again after coming back from another
        // destination such as the guide.
        submitViewModel.setCurrentStep(RideStep.RequestDescription)
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled.
        findNavController().popBackStack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher only fires on later edits, so the button state is set once from whatever
        // text is already present.
        updateSubmitButton(!viewBinding.torvaVexRequestDescriptionTextInput.text.isNullOrEmpty())

        rideViewModel.selectedServiceCardData().observe(viewLifecycleOwner) {
            with(viewBinding) {
                // Throws when the selected service has no requestDescription config, so this
                // screen must only be reached for services that have one.
                it.serviceConfig.requestDescription!!.let { requestedDescription ->
                    torvaVexRequestDescriptionDescription.text =
                        requestedDescription.description
                    torvaVexRequestDescriptionTextInput.hint = requestedDescription.hint
                }
            }
        }

        ServiceCardBinder().viewCreated(
            viewBinding.torvaVexSelected,
            rideViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner
        )

        viewBinding.torvaVexRequestDescriptionTextInput.addTextChangedListener(
            requestDescriptionWatcher
        )

        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView)
            .setOnClickListener {
                findNavController().navigate(
                    RidePreviewRequestDescriptionScreenDirections
                        .actionToGuide(false)
                )
            }
    }

    // The submit button is enabled only while a description has been entered.
    private fun updateSubmitButton(hasText: Boolean) {
        // With no selected service or no requestTitle, nothing is sent and the button keeps its
        // previous state.
        rideViewModel.currentSelectedService?.ridePreviewServiceConfig?.requestTitle?.let {
            submitViewModel.updateSubmitButtonData(
                SubmitButtonState.Data(
                    submitTitle = it,
                    isLoading = false,
                    isEnabled = hasText
                )
            )
        }
    }
}
