/*
 * Shows the assigned driver's details in a ride panel and handles the passenger's call,
 * anonymous-call and cancel actions. A presenter is wired in through an MvpDelegate across
 * onCreateView, onAttach, onDetach and onDestroy, and pushes ride updates into the three update
 * methods; these store the ride and fill the bound views. Two Koin view models feed the
 * controller. Cancellation reasons load when the cancel area is tapped, and a successful result is
 * stored before the presenter is asked to cancel. The driver image arrives Base64-encoded and is
 * decoded into the avatar, while bus events track whether the bottom sheet is expanded.
 */
package taxi.tap30.passenger.ui.controller

import analytics.FlurryAgent
import android.annotation.SuppressLint
import android.app.Dialog
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseController
import bottomsheet.BottomSheetExpandEvent
import taxi.tap30.passenger.domain.entity.BottomSheetStateEvent
import builder.DriverInfoComponentBuilder
import bus.BottomSheetStateBus
import bus.BottomSheetStateChangeBus
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import di.DriverInfoComponent
import dialog.DialogHelper
import errors.ErrorMapper
import injection.ComponentBuilder
import io.reactivex.functions.Consumer
import javax.inject.Inject
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.domain.entity.Ride
import mvp.MvpDelegate
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import org.koin.androidx.viewmodel.injectViewModel
import org.koin.core.context.GlobalContext
import presentation.DriverInfoPresenter
import presentation.DriverInfoPresenter.DriverInfoView
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import state.ViewStateHolder
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.cancellation.CancelRideController
import taxi.tap30.passenger.feature.ride.cancellation.RideCancellationReasonViewModel
import taxi.tap30.passenger.ui.widget.GarleRenView
import tutorial.AnonymousTutorialDialog
import util.PhoneUtils
import util.loadImage
import util.setVisible

/**
 * Controller for driver information
 *
 */
class DriverInfoController : BaseController<DriverInfoComponent>(), DriverInfoView {

    @Inject
    lateinit var flurryAgent: FlurryAgent

    @BindView(R.id.imageview_driver_avatar)
    lateinit var driverAvatar: ImageView

    @BindView(R.id.textview_driver_info_driver_name)
    lateinit var driverName: TextView

    @BindView(R.id.textview_driver_info_driver_car)
    lateinit var driverCarName: TextView

    @BindView(R.id.textview_driver_info_calldriver)
    lateinit var callDriverTextview: TextView

    @Inject
    lateinit var bottomSheetStateBus: BottomSheetStateBus

    @Inject
    lateinit var bottomSheetStateChangeBus: BottomSheetStateChangeBus

    @BindView(R.id.imageview_driverinfo_actionimage)
    lateinit var callActionImage: ImageView

    @BindView(R.id.driver_plate)
    lateinit var garleRen: GarleRenView

    @BindView(R.id.cancelRideImageView)
    lateinit var cancelRideImageView: ImageView

    @BindView(R.id.cancelRideLoadingProgressbar)
    lateinit var cancelRideLoadingProgressbar: MaterialProgressBar

    @BindView(R.id.viewgroup_cancel_ride)
    lateinit var cancelRideContainer: ViewGroup

    @BindView(R.id.view_driverinfo_divider)
    lateinit var divider: View

    @BindView(R.id.imageview_driverinfo_anonymous)
    lateinit var anonymousImageView: ImageView

    @BindView(R.id.textview_driverinfo_anonymous)
    lateinit var anonymousTextView: TextView

    @BindView(R.id.viewgroup_call_driver_anonymous)
    lateinit var testCallContainer: ViewGroup

    @BindView(R.id.view_driverinfo_divider_test)
    lateinit var testCallContainerDivider: View

    /**
     * Changed only by onBottomSheetStateChanged, so it keeps its last value while the sheet is
     * dragging or settling; openBottomSheet reads it to avoid re-sending an expand request.
     */
    var bottomSheetExpanded = false

    /**
     * Filled only when a cancellation-reason load succeeds; navigateToCancelRide reads it, so that
     * call must come after such a success or the lateinit access throws.
     */
    private lateinit var cancellationReasonList: List<CancellationReason>

    /**
     * Only ever set to true, by updateAnonymousCallState when the ride's anonymous setting is both
     * enabled and activated; anonymousCallDriver uses it to choose between the presenter and the
     * disabled dialog.
     */
    private var anonymousCallActivated = false

    override val layoutId: Int
        get() = R.layout.controller_driver_info

    override fun getComponentBuilder(): ComponentBuilder<DriverInfoComponent, *> {
        return DriverInfoComponentBuilder(applicationContext!!)
    }

    /**
     * Last ride passed to updateAnonymousCallState; callAnonymous and makeDriverCall read their
     * phone numbers from it.
     */
    private var ride: Ride? = null

    /**
     * Lets showAnonymousTutorialDialog find and remove an earlier tutorial dialog, so at most one
     * is shown.
     */
    private val anonymousTutorialTag = "anonymous_tutorial_dialog"

    /**
     * Kept so onDestroy can dismiss the disabled-call dialog if it is still open.
     */
    private var infoDialog: Dialog? = null

    @SuppressLint("NewApi")
    override fun navigateToCancelRide(requestIndex: Int) {
        flurryAgent.onCancelRideClicked()
        pushControllerIntoParent(CancelRideController.create(requestIndex, cancellationReasonList.toTypedArray()),
                VerticalChangeHandler(false),
                VerticalChangeHandler(false))
    }

    override fun injectDependencies(component: DriverInfoComponent) {
        component.injectTo(this)
    }

    override fun callAnonymous() {
        // Does nothing, and sends no event, when there is no stored ride or the ride has no
        // anonymous number.
        ride?.anonymousCallNumber?.let { number ->
            phoneCall(number)
            presenter.sendAnonymousCallEvent()
            flurryAgent.onAnonymousCallClicked()
        }
    }

    /**
     * Picks one of three cases: enabled and activated sets the flag, enabled but not activated
     * greys the icon and label, and not enabled hides the anonymous container with its divider. A
     * null ride changes no views but still replaces the stored ride.
     */
    private fun updateAnonymousCallState(ride: Ride?) {
        if (ride != null) {
            if (ride.anonymousCallSetting.enabled) {
                if (ride.anonymousCallSetting.activated) {
                    anonymousCallActivated = true
                } else {
                    disableAnonymousCallView()
                }
            } else {
                hideTestCallContainer()
            }
        }
        this.ride = ride
    }

    private fun disableAnonymousCallView() {
        anonymousImageView.setImageResource(R.drawable.ic_anonymous_disable_72_px)
        anonymousTextView.setTextColor(ResourcesCompat.getColor(resources!!, R.color.disableColor, null))
    }

    /**
     * Shows a title, message and OK button; the returned dialog is stored so it can be dismissed
     * on destroy.
     */
    private fun showAnonymousCallDisabledDialog() {
        infoDialog = DialogHelper.show(
                activity!!,
                getString(R.string.disabled_anonymous_call_title),
                getString(R.string.disabled_anonymous_call_message),
                null,
                getString(R.string.ok)!!,
                null)
    }

    private fun hideTestCallContainer() {
        testCallContainerDivider.visibility = View.GONE
        testCallContainer.visibility = View.GONE
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Only expanded and collapsed states change bottomSheetExpanded; see
        // onBottomSheetStateChanged.
        listenBus(bottomSheetStateBus, Consumer<BottomSheetStateEvent> { onBottomSheetStateChanged(it.state) })
        // The result of this load is handled by the observer in observeViewModels, not here.
        cancelRideContainer.setOnClickListener { cancelRideReasonViewModel.loadCancellationReasons() }
        observeViewModels()
        // The image arrives through rideViewModel.driverImageProfile, which observeViewModels has
        // just subscribed to.
        rideViewModel.loadDriverImage()
    }

    /**
     * The three update methods differ only in the call label and cancel visibility: waiting shows
     * cancel with the default label, onboard hides cancel, and arrived shows cancel with the
     * onboard label. Without a driver, only the anonymous state and stored ride change.
     */
    override fun updateDriverInfo(ride: Ride) {
        updateAnonymousCallState(ride)
        ride.driver?.let {
            garleRen.setData(it.plateNumber.plateNumber, it.plateNumber.iranNumber)
            driverName.text = it.fullName
            driverCarName.text = it.fullCarInfo
            cancelRideContainer.setVisible(true)
            divider.setVisible(true)
        }
    }

    override fun updateDriverOnBoardInfo(ride: Ride) {
        updateAnonymousCallState(ride)
        ride.driver?.let {
            garleRen.setData(it.plateNumber.plateNumber, it.plateNumber.iranNumber)
            driverName.text = it.fullName
            driverCarName.text = it.fullCarInfo
            callDriverTextview.text = getString(R.string.driverinfo_call_button_onboard)
            cancelRideContainer.setVisible(false)
            divider.setVisible(false)
        }
    }

    override fun updateDriverArrivedInfo(ride: Ride) {
        updateAnonymousCallState(ride)
        ride.driver?.let {
            garleRen.setData(it.plateNumber.plateNumber, it.plateNumber.iranNumber)
            driverName.text = it.fullName
            driverCarName.text = it.fullCarInfo
            callDriverTextview.text = getString(R.string.driverinfo_call_button_onboard)
            divider.setVisible(true)
            cancelRideContainer.setVisible(true)
        }
    }

    @OnClick(R.id.viewgroup_call_driver)
    internal fun callDriver() {
        makeDriverCall()
    }

    private fun makeDriverCall() {
        // Requires a stored ride whose driver has a phone number, since both are forced non-null.
        // The call event and analytics go out only once the presenter has been injected.
        phoneCall(ride!!.driver?.phoneNumber!!)
        if (::presenter.isInitialized) {
            presenter.sendPhoneCallEvent()
            flurryAgent.onCallDriverClicked()
        }
    }


    private fun phoneCall(phoneNumber: String) {
        PhoneUtils.makePhoneCall(this, phoneNumber)
    }

    @OnClick(R.id.viewgroup_call_driver_anonymous)
    internal fun anonymousCallDriver() {
        // Activation comes from the last ride update; without it, the passenger only sees an
        // explanation dialog.
        if (anonymousCallActivated) {
            presenter.anonymousCallClicked()
        } else {
            showAnonymousCallDisabledDialog()
        }
    }

    @OnClick(R.id.viewgroup_driverinfo_openbottomsheet)
    internal fun openBottomSheet() {
        if (!bottomSheetExpanded)
            bottomSheetStateChangeBus.send(BottomSheetExpandEvent(true))
    }

    /**
     * Sheet states other than expanded and collapsed are ignored, leaving the flag as it was.
     */
    private fun onBottomSheetStateChanged(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> bottomSheetExpanded = true
            BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetExpanded = false
        }
    }

    override fun showAnonymousTutorialDialog(phoneNumber: String) {
        // Assumes the host activity is a FragmentActivity. The old dialog is removed in the same
        // transaction that shows the new one, and the back-stack entry lets Back close it. The
        // positive button dials the ride's stored anonymous number through callAnonymous.
        val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(anonymousTutorialTag)?.let {
            transaction.remove(it)
        }

        transaction.addToBackStack(null)

        val anonymousTutorialDialog = AnonymousTutorialDialog.newInstance(phoneNumber)
        anonymousTutorialDialog.setOnPositiveButtonClicked { callAnonymous() }
        anonymousTutorialDialog.show(transaction, anonymousTutorialTag)
    }

    private fun observeViewModels() {
        // On success, the reasons are stored before presenter.cancelRide runs, so any navigation
        // that follows finds them. On failure, the toast uses the mapped error message, or the
        // unknown-error string if mapping gives none.
        cancelRideReasonViewModel.getCancellationReasonAction.observe(this, Observer { res ->
            res?.let {
                when (it) {
                    is Loading -> showCancelRideLoading()
                    is Success -> {
                        hideCancelRideLoading()
                        cancellationReasonList = it.data
                        if (::presenter.isInitialized) {
                            presenter.cancelRide()
                        }
                    }
                    is Failure -> {
                        hideCancelRideLoading()
                        Toast.makeText(
                                activity,
                                ErrorMapper.error(it.throwble)?.message
                                        ?: getString(R.string.error_unknown),
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

        // Loading and Idle both show the placeholder avatar; Failure leaves whatever image is
        // already shown.
        rideViewModel.driverImageProfile.observe(this, Observer { res ->
            res?.let {
                when (it) {
                    is Loading -> loadAnonymousPicture()
                    is Success -> loadDriverAvatar(it.data)
                    is Failure -> return@Observer
                    is Idle -> {
                        loadAnonymousPicture()
                    }
                }
            }
        })
    }

    private fun showCancelRideLoading() {
        cancelRideLoadingProgressbar.visibility = View.VISIBLE
        cancelRideImageView.visibility = View.GONE
    }

    fun loadAnonymousPicture() {
        driverAvatar.loadImage(placeholder = R.drawable.ic_account_circle_black)
    }

    fun loadDriverAvatar(img: String) {
        // Base64.decode throws IllegalArgumentException on malformed input; the decoded bytes are
        // handed to Glide as a bitmap source.
        val imgDecode = Base64.decode(img, Base64.DEFAULT)
        Glide.with(activity!!)
                .load(imgDecode)
                .asBitmap()
                .into(driverAvatar)
    }

    private fun hideCancelRideLoading() {
        cancelRideLoadingProgressbar.visibility = View.GONE
        cancelRideImageView.visibility = View.VISIBLE
    }

    override fun onDetach(view: View) {
        // Detaches the presenter's view before the base class tears down the detached view.
        mvpDelegate.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        mvpDelegate.destroy(this)
        super.onDestroy()
        infoDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The delegate is initialised only after the base class has inflated and bound the layout.
        return super.onCreateView(inflater, container)
                .also { mvpDelegate.initialize(this, presenterProvider) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        mvpDelegate.attachView(this)
    }

    // Scoped to this controller
    private val cancelRideReasonViewModel: RideCancellationReasonViewModel by lazy {
        // Created on first access, which happens in onViewCreated through observeViewModels.
        val koin = GlobalContext.get().koin
        koin.getViewModel(ViewModelParameters(RideCancellationReasonViewModel::class, this, koin.defaultScope, null,
                { this@DriverInfoController }, null))
    }

    // Shared with the hosting activity
    private val rideViewModel: RideViewModel by GlobalContext.get().koin.let { koin ->
        koin.injectViewModel(ViewModelParameters(RideViewModel::class, this, koin.defaultScope, null,
                { activity as ViewModelStoreOwner }, null))
    }

    /**
     * Set by injectDependencies; several callers check isInitialized before using it.
     */
    @Inject
    lateinit var presenter: DriverInfoPresenter
    private var presenterProvider: ViewStateHolder<DriverInfoPresenter>? = null
    /**
     * Carries the presenter through the controller's lifecycle callbacks, from initialisation to
     * destruction.
     */
    private val mvpDelegate = MvpDelegate<Controller>()
}
