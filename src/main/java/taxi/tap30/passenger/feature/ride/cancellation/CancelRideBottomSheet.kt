/*
 * Lets the rider pick a cancellation reason from a list and cancel the current ride. Reasons from
 * the navigation arguments are listed under a header, and tapping a row stores it as the
 * selection. The cancel button does one of two things: if the reason carries confirmation info, it
 * opens a confirmation screen; otherwise it asks the activity-scoped view model to cancel at once.
 * An observer on the view model's cancel action drives the button's loading state and shows error
 * titles. On success, the observer hands control to the navigator with a ride preview deep link
 * built from the current ride.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.View
import ax.CancelRideBinding
import at.CancelRideNavigator
import at.changeGraphDestination
import app.android.ext.setUpAsLinear
import ef0.CancelRideDirections
import androidx.navigation.NavArgsLazy
import kr.ActionError
import kr.ActionLoading
import kr.ActionSuccess
import org.koin.android.ext.android.getKoinScope
import lr.AdapterItem
import androidx.navigation.fragment.findNavController
import o70.CancelRideArgs
import o70.CancelRideHeader
import o70.CancelRideReasonViewModel
import o70.toViewModel
import org.koin.viewmodel.resolveViewModel
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import uh0.StatusBarHelper
import ug0.ReasonAdapter

class CancelRideBottomSheet :
    BaseBottomSheetDialogFragment(R.layout.controller_cancel_ride) {

    private val args by NavArgsLazy(CancelRideArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Wraps the raw id argument once, and both the confirmation route and the direct cancel use
     * this same value.
     */
    private val rideId: RideId by lazy { RideId(args.rideId) }

    // The reasons arrive as a Serializable; anything but an array of reasons counts as none.
    private val cancellationReasons: Array<CancellationReason>? by lazy {
        args.cancellationReasons as? Array<CancellationReason>
    }

    /**
     * Resolved against the activity's view model store, so the instance outlives this sheet and is
     * shared with anything else in the same activity that resolves it there.
     */
    val cancelRideReasonViewModel: CancelRideReasonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(CancelRideReasonViewModel::class, requireActivity().viewModelStore, null, requireActivity().defaultViewModelCreationExtras, null, getKoinScope(), null)
    }

    private val viewBinding by viewBound(CancelRideBinding::bind)
    /**
     * Stays null until a reason row is tapped, and confirmCancellation does nothing while it is
     * null.
     */
    private var selectedReason: CancellationReason? = null

    private val reasonAdapter = ReasonAdapter {
        selectedReason = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.zero(activity).darkStatusBarTint().dawn()
        subscribeToViewModel()

        with(viewBinding) {
            recyclerviewCancelrideQAndA.setUpAsLinear(true, reasonAdapter)

            // A missing or mistyped reasons argument gives an empty list, so the sheet still shows
            // the header with no rows under it.
            val reasonsList = cancellationReasons?.asList() ?: listOf()
            submitReasons(reasonsList)

            buttonCancelrideReturn.setSafeOnClickListener { dismissAllowingStateLoss() }
            buttonCancelrideCancel.setSafeOnClickListener { confirmCancellation() }
        }
    }

    private fun confirmCancellation() {
        val reason = selectedReason
        // Tapping cancel before any reason is selected is silently ignored.
        if (reason != null) {
            if (reason.confirmationInfo != null) {
                subscribeForCancelRideWithConfirmation(reason)
            } else {
                subscribeForCancelRideWithoutConfirmation(reason)
            }
        }
    }

    private fun subscribeForCancelRideWithConfirmation(reason: CancellationReason) {
        val director = findNavController()
        director.changeGraphDestination().navigate(
            CancelRideDirections.openCancellationRideReasonInfo(
                rideId = rideId, reason = reason
            )
        )
    }

    private fun subscribeForCancelRideWithoutConfirmation(reason: CancellationReason) {
        cancelRideReasonViewModel.cancelRide(rideId, reason)
    }

    private fun submitReasons(reasons: List<CancellationReason>) {
        val items = mutableListOf<AdapterItem<*>>()
        // The header always comes first with view type 1, and each reason follows with type 2, so
        // two reasons give three items.
        items.add(AdapterItem(CancelRideHeader, 1))
        val reasonViewModels = reasons.map { AdapterItem(it.toViewModel(), 2) }
        items.addAll(reasonViewModels)
        reasonAdapter.update(items)
    }

    private val navigator: CancelRideNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<CancelRideNavigator>(CancelRideNavigator::class, null, null)
    }

    fun subscribeToViewModel() {
        // The ride is read once, when subscribing, not when success arrives; if it is null at that
        // moment, success navigates with no deep link.
        val ride = cancelRideReasonViewModel.currentRide()
        cancelRideReasonViewModel.cancelRideAction.observe(this) { action ->
            if (action != null) {
                when (action) {
                    is ActionSuccess -> if (ride != null) {
                        navigator.rideToRideRequest(
                            activity = requireActivity(),
                            rideRequestDeepLink = DeepLinkDefinition.createForRidePreview(
                                ride.origin.location.toLatLng(),
                                ride.destinations.map { it.location.toLatLng() },
                                ride.serviceKey,
                                null,
                                ride.waitingTime,
                                ride.hasReturn
                            )
                        )
                    } else navigator.rideToRideRequest(
                        requireActivity(),
                        null
                    )
                    is ActionError -> {
                        // An error without a title shows nothing to the user and only ends the
                        // loading state.
                        action.title?.let { showError(it) }
                        action.throwable.printStackTrace()
                        viewBinding.buttonCancelrideCancel.showLoading(false)
                    }
                    is ActionLoading -> viewBinding.buttonCancelrideCancel.showLoading(true)
                    else -> viewBinding.buttonCancelrideCancel.showLoading(false)
                }

                // After every non-null action the view model is told navigation is done, and if
                // that call returns null the button's loading indicator is also switched off.
                cancelRideReasonViewModel.navigationCompleted()
                    ?: viewBinding.buttonCancelrideCancel.showLoading(false)
            }
        }

    }
}
