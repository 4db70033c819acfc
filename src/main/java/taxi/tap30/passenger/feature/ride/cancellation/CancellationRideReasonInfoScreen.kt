/*
 * Bottom sheet that shows the confirmation info of one cancellation reason and lets the passenger
 * either confirm the cancellation or go back. Views are filled in onViewCreated, which then
 * subscribes to the view model's cancelRideAction. Confirming calls cancelRide on the
 * activity-scoped view model. The action states it emits toggle the button's loading state, show
 * an error, or open the ride request screen prefilled with the current ride's route. After each
 * non-null action, navigationCompleted is called on the same view model.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import actionstate.ActionError
import actionstate.ActionLoading
import actionstate.ActionSuccess
import cancelride.CancelRideReasonViewModel
import cancelride.CancellationRideReasonArgs
import navigation.CancelRideNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import spannable.formatSpannableString
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerCancellationRidePenaltyBinding
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound

class CancellationRideReasonInfoScreen :
    BaseBottomSheetDialogFragment(R.layout.controller_cancellation_ride_penalty) {
    /**
     * Scoped to the host activity, so this sheet and any other fragment of that activity share the
     * same cancel state and current ride.
     */
    val cancelRideReasonViewModel: CancelRideReasonViewModel by activityViewModel()
    private val args by navArgs<CancellationRideReasonArgs>()
    private val navigator: CancelRideNavigator by inject()
    private val rideId by lazy { RideId(args.rideId) }
    /**
     * Lazy so the nav arguments are read only after the fragment has them; the cast throws if the
     * argument is not a CancellationReason.
     */
    private val cancellationReason by lazy { args.cancellationReasons as CancellationReason }

    private val viewBinding by viewBound(ControllerCancellationRidePenaltyBinding::bind)
    private lateinit var cancelRideButton: SecondaryButton
    private lateinit var infoTextTextView: TextView

    private fun bindViews(view: View) {
        cancelRideButton = viewBinding.cancelRideButton
        infoTextTextView = viewBinding.infoTextTextView
        viewBinding.infoTitleTextView.text = cancellationReason.confirmationInfo?.title
        // Requires confirmationInfo with non-null text and textArgs; if any is null, the !! below
        // throws while the view is being created.
        val array =
            cancellationReason
                .confirmationInfo
                ?.textArgs
                ?.toTypedArray()
        infoTextTextView.text =
            formatInfoText(
                cancellationReason.confirmationInfo?.text!!,
                array!!,
            )
        viewBinding.cancelRideReturnBtn.setOnClickListener { pressBackOnActivity() }
        viewBinding.cancelRideButton.setOnClickListener {
            cancelRideReasonViewModel.cancelRide(rideId, cancellationReason)
        }
    }

    // Colors each argument red and fills the arguments into the main text.
    private fun formatInfoText(
        mainText: String,
        subTexts: Array<String>,
    ): CharSequence {
        // Each argument gets its own SpannableString whose red span covers it from index 0 to its
        // full length, so only the inserted arguments are colored and the main text keeps its
        // default color.
        val text =
            subTexts.map { text ->
                val boldText =
                    SpannableString(text).apply {
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(infoTextTextView.context, R.color.red)),
                            0,
                            text.length,
                            0,
                        )
                    }
                boldText
            }
        return mainText.formatSpannableString(text)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        subscribeToViewModel()
    }

    fun subscribeToViewModel() {
        // Read once at subscription time, so the success branch uses the ride as it was when the
        // sheet opened, not when the cancellation finished.
        val currentRide = cancelRideReasonViewModel.currentRide()
        // A null emission only calls hideLoading and skips navigationCompleted.
        cancelRideReasonViewModel.cancelRideAction.observe(this) { ridesAction ->
            ridesAction?.let {
                when (it) {
                    is ActionError -> {
                        cancelRideButton.showLoading(false)
                        // Falls back to the generic connection error string when the error carries
                        // no title.
                        showError(it.title ?: getString(R.string.errorparser_internetconnectionerror))
                    }

                    is ActionLoading ->
                        {
                            hideLoading()
                            cancelRideButton.showLoading(true)
                        }

                    is ActionSuccess -> {
                        // With a current ride, the ride request opens with its origin, every
                        // destination, service key, waiting time and return flag. With no ride,
                        // for example when currentRide() returned null, the navigator receives a
                        // null deep link instead.
                        currentRide?.let {
                            navigator.rideToRideRequest(
                                requireActivity(),
                                DeepLinkDefinition.createForRidePreview(
                                    currentRide.origin.location.toLatLng(),
                                    currentRide.destinations.map { it.location.toLatLng() },
                                    currentRide.serviceKey,
                                    null,
                                    currentRide.waitingTime,
                                    currentRide.hasReturn,
                                ),
                            )
                        } ?: navigator.rideToRideRequest(requireActivity(), null)
                    }
                    else -> hideLoading()
                }
                // Runs after every non-null action, including loading and error, not only after
                // success.
                cancelRideReasonViewModel.navigationCompleted()
            } ?: hideLoading()
        }
    }

    // This screen shows no loading of its own besides the button's.
    private fun hideLoading() {}
}
