/*
 * Shows a bottom sheet that explains a line ride's price, using state from the activity-scoped
 * RideViewModel. onViewCreated wires the close button and then starts observing the view model. On
 * each observed state, linePriceState picks one of two renderings. A finalized price hides the
 * timer and range views and shows a single amount. An uncertain price shows lower and upper
 * bounds, optional pre-discount amounts and a minutes-and-seconds countdown, while any other state
 * leaves the views as they were.
 */
package taxi.tap30.passenger.feature.ride.line

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.android.ext.secToMinFormatted
import app.android.ext.toLocaleDigits
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import result.ResultState
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import app.ride.ui3.RideViewModel
import taxi.tap30.passenger.feature.ride.databinding.DialogLinePriceBottomSheetBinding
import taxi.tap30.passenger.feature.ride.databinding.TimerCountingLayoutBinding
import taxi.tap30.passenger.feature.ride.databinding.UncertainPriceLayoutBinding
import core.ui.extension.gone
import core.ui.extension.visible
import app.icons2.message

class LinePriceInfoDialog :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_line_price_bottom_sheet,
        R.style.BottomSheetDialogRounded
    ) {
    /**
     * Obtained with Koin's activityViewModel, so the dialog reads the same instance as its host
     * activity rather than one of its own.
     */
    val rideViewModel: RideViewModel by activityViewModel()
    private val viewBinding by viewBound(DialogLinePriceBottomSheetBinding::bind)
    private val timerCountingViewBinding by viewBound(TimerCountingLayoutBinding::bind)
    private val uncertainViewBinding by viewBound(UncertainPriceLayoutBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        setViewStates()
    }

    private fun setViewStates() {
        // The observation is tied to viewLifecycleOwner, so updates follow the dialog's view
        // lifecycle rather than the fragment's.
        rideViewModel.observe(viewLifecycleOwner) { state ->
            if (state.linePriceState == RideViewModel.LinePriceState.Finalized) {
                // Assumes active ride data is present once the price is finalized; the !! throws
                // if it is null.
                finalizePriceViewState(state.activeRide.data!!.passengerShare)
            } else if (state.linePriceState == RideViewModel.LinePriceState.Uncertain) {
                // Renders from the view model's currentState, not from the state passed to this
                // callback.
                uncertainPriceViewState(rideViewModel.currentState)
            }
        }
    }

    private fun setClickListeners() {
        viewBinding.closeLineInfoButton.setOnClickListener {
            dismiss()
        }
    }

    private fun finalizePriceViewState(
        passengerShare: Long
    ) {
        with(viewBinding) {
            // Hides the timer and uncertain range so that only the final amount stays visible if
            // the state moves from uncertain to finalized.
            timerCountingViewBinding.timerLayout.gone()
            uncertainViewBinding.unCertainPriceLayout.gone()
            finalPriceLayout.visible()
            finalizedPrice.text = passengerShare.toLocaleDigits(showCurrency = true)
            priceInfoTitleTextView.text =  getString(R.string.price_finalized)
            priceInfoDescriptionTextView.text =
                getString(R.string.price_finalized_description)
        }
    }

    private fun uncertainPriceViewState(
        state: RideViewModel.RideViewState
    ): ResultState<String> = with(viewBinding) {

        finalPriceLayout.gone()
        timerCountingViewBinding.timerLayout.visible()
        uncertainViewBinding.unCertainPriceLayout.visible()
        priceInfoTitleTextView.text =
            getString(R.string.uncertain_price_title)
        // If the ride data or its uncertain price is null, the description, bounds and discount
        // rows keep their previous content, though the title and layout visibility still change.
        state.activeRide.data?.unCertainPrice?.let { uncertainPrice ->
            with(uncertainPrice) {
                priceInfoDescriptionTextView.text =
                    message ?: getString(
                        R.string.uncertain_price_description
                    )

                // A non-zero discount shows the pre-discount amount, for example a passenger share
                // of 90000 with a discount of 10000 displays 100000, while a zero discount hides
                // the row.
                if (upperBound.discount != 0L) {
                    uncertainViewBinding.maxDiscountLayout.visible()
                    uncertainViewBinding.maxDiscountPrice.text =
                        (upperBound.passengerShare + upperBound.discount).toLocaleDigits(
                            showCurrency = true
                        )
                } else {
                    uncertainViewBinding.maxDiscountLayout.gone()
                }

                if (lowerBound.discount != 0L) {
                    uncertainViewBinding.minDiscountLayout.visible()
                    uncertainViewBinding.minDiscountPrice.text =
                        (lowerBound.passengerShare + lowerBound.discount).toLocaleDigits(
                            showCurrency = true
                        )
                } else {
                    uncertainViewBinding.minDiscountLayout.gone()
                }

                uncertainViewBinding.maxPrice.text =
                    upperBound.passengerShare.toLocaleDigits(showCurrency = true)
                uncertainViewBinding.minPrice.text =
                    lowerBound.passengerShare.toLocaleDigits(showCurrency = true)
            }
        }
        // The countdown goes through onLoad on lineFinalizationTime, whether or not an uncertain
        // price was present.
        state.lineFinalizationTime.onLoad {
            handleLineFinalizationCount(it)
        }
    }

    // Falls back to a zero countdown when no finalization time is available.
    private fun handleLineFinalizationCount(time: String?) {
        // Splits on ":" so a value like "04:30" gives minutes "04" and seconds "30"; the string
        // must contain a colon or indexing element 1 throws.
        val splitTime = (if (time.isNullOrEmpty()) secToMinFormatted(0)
            .toLocaleDigits() else time).split(":")

        // Nothing is updated when the fragment has no view, and a missing text view is skipped by
        // the safe calls.
        view?.apply {
            findViewById<TextView>(R.id.minutesRemainsTextView)?.text = splitTime[0]
            findViewById<TextView>(R.id.secondsRemainsTextView)?.text = splitTime[1]
        }
    }
}
