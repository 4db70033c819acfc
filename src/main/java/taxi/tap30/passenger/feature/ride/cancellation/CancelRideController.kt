/*
 * Shows a screen where the passenger picks a cancellation reason and then cancels the ride. The
 * ride id and the reason list arrive in the Bundle that create() builds. onViewCreated turns the
 * reasons into adapter rows, and a tap on a row stores the choice in selectedItem. The cancel
 * button either opens a penalty screen or asks the view model to cancel, and
 * observeCancelRideAction reacts to the loading, success or failure state by toggling the button
 * spinner, showing a top error bar, or opening the home page and finishing the activity.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.Controller
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import u.a.l.c.CancelRideFailure
import u.a.l.c.CancelRideLoading
import u.a.l.c.CancelRideSuccess
import u.a.l.d.AdapterItem
import u.a.p.RootScopeService
import u.a.p.f1.c.CancelReasonAdapter
import u.a.p.f1.e.BaseController
import app.view.util.StatusBar
import u.a.p.i0.a.Navigator
import u.a.p.i0.a.RouterScreen
import u.a.p.o0.d.FlurryAgent
import app.android.ext.setUpAsLinear
import u.a.p.s0.q.c0.CancelReasonHeader
import u.a.p.s0.q.c0.CancelRideReasonViewModel
import u.a.p.s0.q.c0.toViewModel
import koin.ext.get

/**
 * Arguments come only through the constructor Bundle, which must hold both keys that create()
 * writes; onViewCreated and onRideCancel throw on a null assertion if either key is missing.
 */
class CancelRideController(val bundle: Bundle) : BaseController(bundle) {

    val flurryAgent: FlurryAgent by lazy {
        get<FlurryAgent>()
    }

    /**
     * Each tap on a row replaces selectedItem; nothing is sent until the cancel button is pressed.
     */
    private val adapter = CancelReasonAdapter {
        selectedItem = it
    }

    val navigator: Navigator by lazy {
        get<Navigator>()
    }

    private val homeNavigator: RootScopeService by lazy {
        get<RootScopeService>()
    }

    @BindView(R.id.recyclerview_cancelride_q_and_a)
    lateinit var questionRecyclerView: RecyclerView

    @BindView(R.id.button_cancelride_cancel)
    lateinit var cancelRideButton: PrimaryButton

    @BindView(R.id.linearlayout_cancelride_rootlayout)
    lateinit var rootLayout: LinearLayout

    @BindView(R.id.toolbar_cancel_ride)
    lateinit var toolbar: Toolbar

    /**
     * Last reason tapped in the list; null until the first tap.
     */
    private var selectedItem: CancellationReason? = null

    val cancelRideReasonViewModel: CancelRideReasonViewModel by viewModel()

    /**
     * Keeps only the most recent snackbar, so hideError and dispose can dismiss only that one.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    override fun getLayoutId(): Int = R.layout.controller_cancel_ride

    /**
     * Returning true tells the router the back press was consumed once this controller is popped.
     */
    override fun handleBack(): Boolean {
        closeController()

        return true
    }

    override fun dispose() {
        // Dismisses any snackbar still showing before the base class tears the controller down.
        errorSnackBar?.dismiss()
        super.dispose()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setUpStatusBar()
        observeCancelRideAction()
        questionRecyclerView.setUpAsLinear(true, adapter)
        toolbar.setNavigationOnClickListener { popCurrentController() }

        // The array is read from the key that create() writes. After a restore its runtime type is
        // Parcelable[], so it is read element by element rather than cast.
        showReasons(
            bundle.getParcelableArray(CANCELLATION_REASON_KEY)!!.map { it as CancellationReason }
        )
    }

    private fun setUpStatusBar() {
        StatusBar.zero(activity)
            .darkStatusBarTint()
            .dawn()
    }

    fun showError(error: String) {
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, true)
        errorSnackBar?.show()
    }

    fun hideError() {
        errorSnackBar?.dismiss()
    }

    private fun closeController() {
        popController(this)
    }

    private fun showReasons(list: List<CancellationReason>) {
        val arrayList = arrayListOf<AdapterItem<*>>()
        // The header row uses view type 1 and each reason row uses type 2, so three reasons give
        // the adapter four items: the header, then the reasons in their given order.
        arrayList.add(AdapterItem(CancelReasonHeader, 1))

        arrayList.addAll(list.map { AdapterItem(it.toViewModel(), 2) })

        adapter.update(arrayList)
    }

    private fun observeCancelRideAction() {
        // The current ride is read once, when observation starts, so the success branch uses that
        // snapshot rather than a value read after cancellation.
        val currentRide = cancelRideReasonViewModel.currentRide()
        cancelRideReasonViewModel.cancelRideAction.observe(this, Observer { cancelRideState ->
            // Null states are ignored
            if (cancelRideState == null) return@Observer
            when (cancelRideState) {
                is CancelRideSuccess -> {
                    // With a known ride the home page opens from it; otherwise it receives the
                    // "deepBundle" entry from args, which is null if that key is absent.
                    if (currentRide != null) {
                        homeNavigator.openHomePageFromRide(activity!!, currentRide)
                    } else {
                        homeNavigator.openHomePage(activity!!, args.getBundle("deepBundle"))
                    }
                    activity!!.finish()

                    flurryAgent.onCancelRideSuccess()
                }
                is CancelRideLoading -> {
                    hideError()
                    cancelRideButton.showLoading(true)
                }
                is CancelRideFailure -> {
                    // A failure without a title shows no snackbar, but the button's loading state
                    // is still turned off and the failure is still reported.
                    cancelRideState.title?.let { showError(it) }
                    cancelRideState.throwable.printStackTrace()
                    cancelRideButton.showLoading(false)

                    flurryAgent.onCancelRideFailed(cancelRideState.throwable)
                }

                else -> {
                    cancelRideButton.showLoading(false)
                }
            }
        })
    }

    @OnClick(2131362116)
    fun onBackPressed() {
        closeController()
    }

    @OnClick(2131362115)
    fun onRideCancel() {
        // With no reason picked the press is ignored; both branches read the ride id from the
        // bundle that create() fills.
        selectedItem?.let { cancellationReason ->
            // Reasons that need confirmation go through the penalty screen first
            if (cancellationReason.confirmationInfo != null) {
                navigator.cancellationRideNavigator.openCancellationRidePenalty(
                    RouterScreen(router),
                    RideId(bundle.getString(RIDE_ID_KEY)!!),
                    cancellationReason
                )
            } else {
                cancelRideReasonViewModel.cancelRide(
                    RideId(bundle.getString(RIDE_ID_KEY)!!), cancellationReason
                )
            }
        }
    }

    companion object {
        private const val RIDE_ID_KEY = "ARG_RIDE_ID"
        private const val CANCELLATION_REASON_KEY = "ARG_CANCELLATION_REASON"

        val ARG_RIDE_ID: String
            get() = RIDE_ID_KEY

        val ARG_CANCELLATION_REASON: String
            get() = CANCELLATION_REASON_KEY

        /**
         * Writes the only argument layout the controller reads: the ride id as a string and the
         * reasons as a parcelable array. An empty array gives a list that shows only the header
         * row.
         */
        fun create(rideId: RideId, cancellationReasonList: Array<CancellationReason>): Controller {
            return CancelRideController(Bundle().apply {
                putString(ARG_RIDE_ID, rideId.id)
                putParcelableArray(ARG_CANCELLATION_REASON, cancellationReasonList)
            })
        }
    }
}
