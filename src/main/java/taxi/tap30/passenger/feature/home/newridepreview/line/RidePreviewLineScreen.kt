package taxi.tap30.passenger.feature.home.newridepreview.line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.transition.ChangeBounds
import app.android.ext.toLocaleDigits
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ridepreviewflow.RidePreviewStep
import ridepreviewflow.RidePreviewStepViewModel
import ridepreviewflow.SubmitButtonData
import servicecard.ServiceCardViewHandler
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import taxi.tap30.passenger.feature.home.databinding.RidePreviewLineBinding
import taxi.tap30.passenger.feature.home.newridepreview.RidePreviewDirections
import ridepreview.viewmodel.RidePreviewViewModel
import taxi.tap30.passenger.feature.home.newridepreview.toNto
import taxi.tap30.passenger.feature.home.newridepreview.toServiceCardData
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import taxi.tap30.passenger.feature.home.newridepreview.navigator.RidePreviewButtonHandler

class RidePreviewLineScreen : BaseFragment() {
    private val viewModel: RidePreviewStepViewModel by inject()
    private val sharedViewModel: RidePreviewViewModel by activityViewModel()
    private val viewBinding: RidePreviewLineBinding by viewBound(RidePreviewLineBinding::bind)

    private var passengerCount = 1

    override fun getLayoutId() = R.layout.ride_preview_line

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transitions are set before the view is built so that the shared-element animation
        // applies.
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This step is set on every resume, so it is restored when returning from a later step.
        viewModel.setCurrentStep(RidePreviewStep.Line)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonHandler = RidePreviewButtonHandler(viewModel, viewLifecycleOwner)
        ServiceCardViewHandler().viewCreated(
            viewBinding.torvaVexSelected,
            sharedViewModel.selectedServiceCardData().map { it.toServiceCardData() },
            viewLifecycleOwner
        )
        // Every state emission rebinds the listeners, and each new listener replaces the previous
        // one.
        subscribeOnView(sharedViewModel) { state ->
            state.ridePreviewSelectedService?.let {
                it.disclaimer?.let(viewBinding.passengerHintText::setText)
                bindSelectedService(it, buttonHandler)
            }
        }
        view.findViewById<ImageView>(R.id.torvaVexSelectedItemGuideImageView).setOnClickListener { openGuide(it) }
        updateSubmitButton()
    }

    private fun updatePassengerCount(count: Int, maxCount: Int) {
        viewBinding.run {
            // A count below 1 leaves the icon unchanged.
            if (count > 1)
                passengerCountImagePerson.setImageResource(R.drawable.ic_two_person_gray)
            else if (count == 1)
                passengerCountImagePerson.setImageResource(R.drawable.ic_person_gray)
            // This field is what the submit handler sends, so it must track the count last shown.
            passengerCount = count
            passengerCountButtonMinus.isEnabled = count > 1
            passengerCountButtonMinus.setImageResource(if (passengerCountButtonMinus.isEnabled) R.drawable.ic_minus_active else R.drawable.ic_minus_deactive)
            passengerCountButtonPlus.isEnabled = count < maxCount
            passengerCountButtonPlus.setImageResource(if (passengerCountButtonPlus.isEnabled) R.drawable.ic_plus_orange_active else R.drawable.ic_plus_gray_deactive)
            passengerCountTextPersonCount.text = count.toLocaleDigits()
        }
    }

    private fun updateSubmitButton() {
        // The submit title changes only when the config supplies a request title.
        sharedViewModel.currentSelectedService?.ridePreviewServiceConfig?.run {
            requestTitle?.let {
                viewModel.updateSubmitButtonData(SubmitButtonData.Title(it, false, true))
            }
        }
    }

    private fun bindSelectedService(selectedService: RidePreviewViewModel.SelectedService, buttonHandler: RidePreviewButtonHandler) {
        // Without a current service, no click listeners are bound and the count keeps its earlier
        // value.
        val currentSelectedService = sharedViewModel.currentSelectedService ?: return
        // A missing config or a max below 1 becomes 1, so maxCount is always at least 1; for
        // example, a max of 0 gives 1, which leaves plus disabled at one passenger.
        val maxCount = selectedService.ridePreviewService.ridePreviewServiceConfig.passengerCountConfig?.maxPassengerCount?.coerceAtLeast(1) ?: 1
        updatePassengerCount(selectedService.numberOfPassengers, maxCount)
        buttonHandler.setOnClickListener {
            when (it) {
                is RidePreviewStep.Line -> {
                    // The chosen count is pushed to the shared model before moving on, so the next
                    // step sees the edited value rather than the one from the earlier state.
                    sharedViewModel.onNumberOfPassengerChanged(passengerCount)
                    viewModel.setCurrentStep(viewModel.getNextStep(currentSelectedService.toNto()))
                    // Only the Line step consumes the click; returning false for other steps
                    // leaves them to other handling.
                    return@setOnClickListener true
                }
                else -> return@setOnClickListener false
            }
        }
        viewBinding.passengerCountButtonPlus.setSafeOnClickListener {
            val selected = sharedViewModel.currentState as RidePreviewViewModel.State
            val number = passengerCount
            val newCount = number + 1
            // coerceIn keeps the count inside 1..maxCount, so with a max of 4 a count of 4 plus
            // one stays 4.
            updatePassengerCount(newCount.coerceIn(1, maxCount), maxCount)
        }
        viewBinding.passengerCountButtonMinus.setSafeOnClickListener {
            val selected = sharedViewModel.currentState as RidePreviewViewModel.State
            val number = passengerCount
            val newCount = number - 1
            updatePassengerCount(newCount.coerceIn(1, maxCount), maxCount)
        }
    }

    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    private fun openGuide(v: View) {
        findNavController().navigate(RidePreviewDirections.actionToGuide(false))
    }
}
