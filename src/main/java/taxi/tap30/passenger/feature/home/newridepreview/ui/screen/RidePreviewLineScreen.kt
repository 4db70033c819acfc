package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import mapper.toNto
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridepreview.viewmodel.RidePreviewViewModel
import ridepreview.toServiceCardData
import ridestep.RideStep
import ridestep.RideStepViewModel
import ridestep.SubmitButtonData
import servicecard.ViewCreatedBinder
import stepbinder.StepBinder
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.RidePreviewLineBinding
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import ui.safeclick.setSafeOnClickListener

class RidePreviewLineScreen : BaseFragment() {

    private val rideStepViewModel: RideStepViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<RideStepViewModel>()
    }

    private val ridePreviewViewModel: RidePreviewViewModel by activityViewModel()

    private val viewBinding by viewBound(RidePreviewLineBinding::bind)
    private var passengerCount = 1

    override fun getLayoutId() = R.layout.ride_preview_line

    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // These are set before the view is created so the shared elements animate their bounds on
        // entry and return.
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the guide screen sets the step back to
        // PassengerCount.
        rideStepViewModel.currentStep = RideStep.PassengerCount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stepBinder = StepBinder(rideStepViewModel, viewLifecycleOwner)

        ViewCreatedBinder().viewCreated(
            viewBinding.torvaVexSelected,
            ridePreviewViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner
        )
        ridePreviewViewModel.subscribeOnView { state: RidePreviewViewModel.State ->
            state.ridePreviewSelectedService?.let { selectedService ->
                selectedService.disclaimer?.let { viewBinding.passengerHintText.setText(it) }
                bindSelectedService(selectedService, stepBinder)
            }
        }
        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView).setOnClickListener {
            onGuideClick(it)
        }
        // This runs only once, when the view is created. Nothing is sent if the service config has
        // no request title.
        updateSubmitButton()
    }

    private fun onGuideClick(view: View) {
        findNavController().navigate(RidePreviewLineScreenDirections.actionToGuide(false))
    }

    private fun updatePassengerCount(passengerCount: Int, maxPassengerCountsInput: Int) {
        with(viewBinding) {
            // A count below 1 leaves the icon as it was.
            when {
                passengerCount > 1 ->
                    passengerCountImagePerson.setImageResource(R.drawable.ic_two_person_gray)
                passengerCount == 1 ->
                    passengerCountImagePerson.setImageResource(R.drawable.ic_person_gray)
            }
            // This field is the value submitted when the step is confirmed. It stays 1 until this
            // method first runs.
            this@RidePreviewLineScreen.passengerCount = passengerCount
            // Minus is off at 1 and plus is off at the maximum. Each icon follows its button's
            // enabled state.
            passengerCountButtonMinus.isEnabled = passengerCount > 1
            passengerCountButtonMinus.setImageResource(
                if (passengerCountButtonMinus.isEnabled) R.drawable.ic_minus_active else R.drawable.ic_minus_deactive
            )
            passengerCountButtonPlus.isEnabled = passengerCount < maxPassengerCountsInput
            passengerCountButtonPlus.setImageResource(
                if (passengerCountButtonPlus.isEnabled) R.drawable.ic_plus_orange_active else R.drawable.ic_plus_gray_deactive
            )
            passengerCountTextPersonCount.setText(passengerCount.toLocaleDigits())
        }
    }

    private fun updateSubmitButton() {
        //sets the values of the text on the Submit Button based on the information of selected service
        ridePreviewViewModel.currentSelectedService?.ridePreviewServiceConfig?.requestTitle?.let {
            rideStepViewModel.updateSubmitButtonData(
                SubmitButtonData.Enabled(it, false, true)
            )
        }
    }

    private fun bindSelectedService(
        selectedService: RidePreviewViewModel.SelectedService,
        stepBinder: StepBinder
    ) {
        // Without a current selection, neither the step listener nor the +/- buttons are bound.
        val requestedSelectedService = ridePreviewViewModel.currentSelectedService ?: return
        // This is forced to at least 1, and is 1 when no config is present. That keeps coerceIn(1,
        // max) from throwing, which it would do if max were below 1.
        val maxPassengerCount = selectedService.ridePreviewService.ridePreviewServiceConfig.passengerCountConfig
            ?.maxPassengerCount?.coerceAtLeast(1) ?: 1

        updatePassengerCount(selectedService.numberOfPassengers, maxPassengerCount)
        // On submitting the passenger-count step, store the chosen count and move to the next step
        stepBinder.setOnClickListener {
            if (it is RideStep.PassengerCount) {
                ridePreviewViewModel.onNumberOfPassengerChanged(passengerCount)
                rideStepViewModel.currentStep = rideStepViewModel.getNextStep(
                    requestedSelectedService.toNto()
                )
                true
            } else false
        }

        viewBinding.passengerCountButtonPlus.setSafeOnClickListener {
            val numberOfPassenger =
                passengerCount
            // The result is clamped to 1..maxPassengerCount, so at the limit a tap leaves the
            // count unchanged. For example, with a maximum of 3 and a current count of 3, it stays
            // 3. The count is read from the currently shown value, which is the one submitted.
            val value = (numberOfPassenger + 1).coerceIn(1, maxPassengerCount)
            updatePassengerCount(value, maxPassengerCount)
        }

        viewBinding.passengerCountButtonMinus.setSafeOnClickListener {
            val numberOfPassenger =
                passengerCount
            // With a current count of 1, the result 0 is clamped back up to 1.
            val value = (numberOfPassenger - 1).coerceIn(1, maxPassengerCount)
            updatePassengerCount(value, maxPassengerCount)
        }
    }
}
