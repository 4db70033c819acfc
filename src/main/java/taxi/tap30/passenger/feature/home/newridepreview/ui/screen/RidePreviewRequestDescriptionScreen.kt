package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridepreview.viewmodel.RidePreviewViewModel
import ridepreview.toServiceCardData
import ridestep.RideStep
import ridestep.RideStepViewModel
import ridestep.SubmitButtonData
import servicecard.ViewCreatedBinder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.ScreenRidePreviewRequestDescriptionBinding
import taxi.tap30.passenger.extension.viewBound

class RidePreviewRequestDescriptionScreen : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.screen_ride_preview_request_description

    private val sharedViewModel: RideStepViewModel by inject()

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()

    val viewBinding: ScreenRidePreviewRequestDescriptionBinding by viewBound {
        ScreenRidePreviewRequestDescriptionBinding.bind(it)
    }

    /**
     * Returning true marks the back press as handled after popping.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transitions are set before the view is created so the shared-element animation applies
        // on entry and return.
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // The watcher is a fragment field that outlives the view, so it is detached here;
        // otherwise it would still be attached to the old input after the view is recreated.
        viewBinding.torvaVexRequestDescriptionTextInput.removeTextChangedListener(descriptionTextWatcher)
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the step is set again when returning from the guide
        // screen.
        sharedViewModel.setCurrentStep(RideStep.Description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher fires only on edits, so the button state is set here from any text already
        // in the input. An empty input disables the button.
        updateSubmitState(viewBinding.torvaVexRequestDescriptionTextInput.text?.isNotEmpty() ?: false)
        // The selected service must carry a request description, or the non-null assertion throws.
        ridePreviewViewModel.selectedServiceCardData().observe(viewLifecycleOwner) { data ->
            val description = data.serviceConfig.requestDescription!!
            viewBinding.torvaVexRequestDescriptionDescription.text = description.description
            viewBinding.torvaVexRequestDescriptionTextInput.hint = description.hint
        }
        ViewCreatedBinder().viewCreated(
            inputView = viewBinding.torvaVexSelected,
            serviceCardData = ridePreviewViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner = viewLifecycleOwner,
        )
        viewBinding.torvaVexRequestDescriptionTextInput.addTextChangedListener(descriptionTextWatcher)
        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView).setOnClickListener {
            findNavController().navigate(
                RidePreviewRequestDescriptionDirections.actionToGuide(withCancelOption = false),
            )
        }
    }

    private val descriptionTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            ridePreviewViewModel.onRequestDescriptionChanged(s.toString())
            updateSubmitState(s.isNotEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    fun updateSubmitState(isInputValid: Boolean) {
        val selectedService = ridePreviewViewModel.currentSelectedService
        // With no selected service or no request title, the submit button is left unchanged.
        val requestTitle = selectedService?.ridePreviewServiceConfig?.requestTitle ?: return
        sharedViewModel.updateSubmitButtonData(
            SubmitButtonData.Content(
                text = requestTitle,
                isLoading = false,
                isEnabled = isInputValid,
            ),
        )
    }
}
