/*
 * Shows a pre-booking summary built from navigation arguments and submits it through a view model
 * shared with the activity. onViewCreated clears the view model's submit data, fills in the
 * origin, first destination, date, price range and cancellation text, and sets the submit button
 * to build a SubmitPreBook from the same arguments. An observer on the view model's submit result
 * sets the button's loading state. On success it returns to the origin destination and opens ride
 * history; on error it shows a top snackbar. The cancellation text casts the view model's current
 * state to Loaded, so that state must already be reached when the view is created.
 */
package taxi.tap30.passenger.feature.prebook.ui

import state.SubmitError
import state.SubmitLoading
import state.SubmitSuccess
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import navigator.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import taxi.tap30.passenger.feature.prebook.R
import taxi.tap30.passenger.extension.viewBound
import navigation.originDestinationId
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.feature.prebook.databinding.ScreenSubmitprebookBinding
import navargs.SubmitPreBookArgs
import utils.getLocale
import app.datetime.format.toLocaleFormat
import java.util.Locale

class SubmitPreBookScreen : BaseFragment() {

    /**
     * Scoped to the activity, so this instance and its state are shared with other fragments of
     * the same activity and outlive this screen.
     */
    private val viewModel by activityViewModel<SubmitPreBookViewModel>()
    private val navigator: Navigator by inject()

    private val args: SubmitPreBookArgs by navArgs()
    /**
     * Each value is read lazily, so the navigation arguments are only parsed on first use inside
     * the view callbacks.
     */
    private val origin by lazy { args.origin }
    private val destinations by lazy { args.destinations }
    private val estimatedPrice by lazy { args.estimatedPrice }
    private val reservedTime by lazy { args.reservedTime }
    private val serviceKey by lazy { args.serviceKey }
    private val numberOfPassengers by lazy { args.numberOfPassenger }

    override val layoutId = R.layout.screen_submitprebook
    private val binding by viewBound(ScreenSubmitprebookBinding::bind)
    internal var errorSnackBar: TopErrorSnackBar? = null
    override val applyTopMargin = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the submit observer below is attached.
        viewModel.clearSubmitPrebookData()
        with(binding) {
            submitPrebookFancytoolbar.setOnClickListener {
                findNavController().popBackStack()
            }
            // Both bounds are cut to whole numbers with toInt and grouped by the app locale, e.g.
            // 125000.0 becomes "125,000" under English grouping.
            submitPrebookEstimatedPrice.text =
                view.context.getString(
                    R.string.prebooking_estimatedprice,
                    String.format(Locale(getLocale()), "%,d", estimatedPrice.minPrice.toInt()),
                    String.format(Locale(getLocale()), "%,d", estimatedPrice.maxPrice.toInt())
                )

            submitPrebookSubmit.setOnClickListener {
                // Every tap sends a new request; the destinations are copied into a list.
                viewModel.submitPreBook(
                    SubmitPreBook(
                        origin,
                        destinations.toList(),
                        reservedTime.value,
                        serviceKey,
                        numberOfPassengers
                    )
                )
            }

            submitPrebookOrigin.text = origin.address
            // Only the first destination is shown, and first() throws if the list is empty.
            submitPrebookDestination.text = destinations.first().address
            submitPrebookDate.text = reservedTime.toLocaleFormat(view.context)

            viewModel.submitPreBook.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is SubmitSuccess -> {
                        submitPrebookSubmit.showLoading(false)
                        Toast.makeText(
                            activity, R.string.success_submit_prebook, Toast.LENGTH_LONG
                        ).show()
                        // Pops back to the origin destination without removing it, then opens ride
                        // history only if the fragment still has a context.
                        findNavController().popBackStack(originDestinationId(), false)

                        if (context != null)
                            navigator.navigateToSollafenScreen(
                                requireActivity(),
                                SollafenScreen.Menu.RideHistory()
                            )
                    }
                    is SubmitError -> {
                        submitPrebookSubmit.showLoading(false)
                        // The title is asserted non-null, so an error without a title throws here.
                        errorSnackBar = TopErrorSnackBar.make(view, result.title!!, true)
                        errorSnackBar?.show()
                    }
                    is SubmitLoading -> {
                        submitPrebookSubmit.showLoading(true)
                    }
                }
            }

            // Shows the configured cancellation fee, or the general description when none is set.
            val cancellationFee =
                (viewModel.currentState as SubmitPreBookViewModel.Loaded).preBookingConfig.data?.cancellationFee

            // The fee is null when either the config data or the fee itself is missing, and both
            // cases fall to the general text; otherwise it is cut with toInt and grouped like the
            // price.
            if (cancellationFee != null)
                submitPrebookCancelationDescription.text = String.format(
                    getString(R.string.submitprebook_cancelation_description),
                    String.format(Locale(getLocale()), "%,d", cancellationFee.toInt())
                )
            else
                submitPrebookCancelationDescription.text = getString(R.string.submitprebook_cancelation_general_description)
        }
    }
}
