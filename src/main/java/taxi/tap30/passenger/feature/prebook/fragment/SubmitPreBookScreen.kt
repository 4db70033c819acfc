/*
 * Shows a confirmation screen for a pre-booked ride and submits it through a view model shared
 * across the activity. The ride details come from navigation arguments. onViewCreated fills the
 * views and starts observing the submit result. The submit button only sends the request; the
 * observer then handles the Loading, Loaded and Failed states. On success it pops back to the
 * origin destination and opens the submitted-prebook screen through the fragment navigator.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import analytics4.log
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.SubmitPreBookScreenArgs
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import locale.getLocale
import navigator.FragmentNavigator
import navigator.originDestinationId
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import prebook.FindingDriverSharedViewModel
import prebook.PreBookEvents
import prebook.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.prebook.databinding.ScreenSubmitprebookBinding
import app.datetime.format.toLocaleFormat
import java.util.Locale

class SubmitPreBookScreen : BaseFragment() {

    override val applyTopMargin: Boolean
        get() = false
    override val layoutId: Int
        get() = R.layout.screen_submitprebook

    internal var errorSnackBar: TopErrorSnackBar? = null

    /**
     * Scoped to the activity, so its state and submit result are shared with other screens of the
     * same activity. LazyThreadSafetyMode.NONE means it is only read from one thread.
     */
    private val viewModel: FindingDriverSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<FindingDriverSharedViewModel>()
    }

    val fragmentNavigator: FragmentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<FragmentNavigator>()
    }

    private val args: SubmitPreBookScreenArgs by navArgs()

    /**
     * These lazy values read navArgs on first use, which requires the fragment's arguments to be
     * set by then.
     */
    val origin: Place by lazy { args.origin }

    val destinations: Array<Place> by lazy { args.destinations }

    private val estimatedPrice: EstimatedPrice by lazy { args.estimatedPrice }

    private val reservedTime: TimeEpoch by lazy { args.reservedTime }

    private val serviceKey: String by lazy { args.serviceKey }

    private val numberOfPassengers: Int by lazy { args.numberOfPassenger }

    private val viewBinding by viewBound(ScreenSubmitprebookBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observer below is attached, so whatever it resets is in place
        // before submitPreBook delivers its first value here.
        viewModel.clearSubmitPrebookData()
        viewBinding.submitPrebookFancytoolbar.setOnClickListener { onBackClicked(it) }
        // Both price bounds are truncated to Int and formatted with grouping separators in the app
        // locale. For example, 12000.7 becomes "12,000" in an English locale.
        viewBinding.submitPrebookEstimatedPrice.text = view.context.getString(
            R.string.prebooking_estimatedprice,
            String.format(
                Locale(getLocale()),
                "%,d",
                estimatedPrice.minPrice.toInt()
            ),
            String.format(
                Locale(getLocale()),
                "%,d",
                estimatedPrice.maxPrice.toInt()
            )
        )
        viewBinding.submitPrebookSubmit.setOnClickListener { onSubmitClicked(it) }
        viewBinding.submitPrebookOrigin.text = origin.address
        // destinations must hold at least one place, because first() throws on an empty array.
        // Only the first destination's address is shown.
        viewBinding.submitPrebookDestination.text = destinations.first().address
        viewBinding.submitPrebookDate.text = reservedTime.toLocaleFormat(view.context)
        viewModel.submitPreBook.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Loaded -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    Toast.makeText(
                        activity,
                        R.string.success_submit_prebook,
                        Toast.LENGTH_LONG
                    )
                        .show()
                    // With inclusive set to false, the back stack is popped back to
                    // originDestinationId() and that destination stays on top.
                    findNavController().popBackStack(
                        originDestinationId(),
                        false
                    )
                    // The submitted screen is opened only while the fragment still has a context
                    // after the pop.
                    if (context != null) fragmentNavigator.showFragment(
                        requireActivity(),
                        DeepLinkDestination.PreBookSubmitted
                    )
                }
                is Failed -> {
                    viewBinding.submitPrebookSubmit.showLoading(false)
                    // title!! throws if a Failed result arrives without a title.
                    errorSnackBar =
                        TopErrorSnackBar.make(view, result.title!!, true)
                    errorSnackBar?.show()
                }
                is Loading -> {
                    viewBinding.submitPrebookSubmit.showLoading(true)
                }
            }
        }

        // Without a configured cancellation fee the general description is shown
        (viewModel.currentState as FindingDriverSharedViewModel.State).preBookingConfig.data?.cancellationFee?.toInt()
            ?.let {
                // The cast throws if currentState is not a State. A configured fee is truncated to
                // Int, grouped in the app locale, and inserted into the description format string.
                viewBinding.submitPrebookCancelationDescription.also { descriptionView ->
                    descriptionView.text =
                        String.format(
                            getString(R.string.submitprebook_cancelation_description),
                            String.format(
                                Locale(getLocale()),
                                "%,d",
                                it
                            )
                        )
                }
            } ?: run {
            viewBinding.submitPrebookCancelationDescription.text =
                getString(R.string.submitprebook_cancelation_general_description)
        }

    }

    private fun onBackClicked(v: View) {
        // Pops only this screen and keeps the rest of the back stack.
        findNavController().popBackStack()
    }

    private fun onSubmitClicked(v: View) {
        // Logs the confirm event before building the request. The destinations array is copied
        // into a list for SubmitPreBook.
        log(PreBookEvents.prebookConfirm)
        val submit = SubmitPreBook(
            origin = origin,
            destinations = destinations.toList(),
            reservedTime = reservedTime,
            serviceKey = serviceKey,
            numberOfPassenger = numberOfPassengers
        )
        // The outcome is not returned here. It arrives through the submitPreBook observer set up
        // in onViewCreated.
        viewModel.submitPreBook(submit)
    }
}
