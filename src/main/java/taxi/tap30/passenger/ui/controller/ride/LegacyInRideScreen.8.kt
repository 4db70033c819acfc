package taxi.tap30.passenger.ui.controller.ride

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import chat.ChatViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drivertracking.DriverLocationTracker
import extensions.loadImage
import extensions.show
import extensions.toLocaleDigits
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import news.NewsAdapter
import news.NewsState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentViewModel
import paymentflow.PaymentFlowViewModel
import price.PriceViewModel
import rideheader.BlueNotificationBinding
import rideheader.RideQuestionBinding
import ridemapsetup.RideMapSetupController
import ridemessage.RideMessageViewModel
import ridestate.RideReportViewModel
import ridestate.RideStateEventChannel
import rideviewmodel.RideViewModel
import ui.safeclick.setSafeOnClickListener
import sharedviews.InRideSharedViews
import sharedviews.LegacyInRideSharedViews
import sharereminder.ShareRideReminderViewModel
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.WalletType
import taxi.tap30.passenger.extension.viewBound
import app.theme2.PassengerTheme
import viewbinding.ChatNewMessageBinding
import viewbinding.DriverInfoBinding
import viewbinding.InRideBottomSheetBinding
import viewbinding.InRideBottomSheetRelatedBinding
import viewbinding.InRideSafetySectionBinding
import viewbinding.PaymentSectionBinding
import viewbinding.SafetyBinding
import viewbinding.SafetyMessageBinding
import viewbinding.ScreenInRideBinding
import viewbinding.SuperAppNavigator
import core.ui.extension.gone

class LegacyInRideScreen() : InRideScreen(), Parcelable {

    data class RideStatusInfo(val title: String, val description: String?, val titleColor: Int)

    sealed class RideStatus2 {
        data class ForwardDriverIsGettingOff(val rideStatusInfo: RideStatusInfo, val driverArrivalEstimation: Int) : RideStatus2()

        data class ForwardDriverIsComingRideStatus(val rideStatusInfo: RideStatusInfo, val driverArrivalEstimation: Int) : RideStatus2()

    }

    /**
     * Android finds this creator through a static field named CREATOR, so the companion's name
     * must not change.
     */
    companion object CREATOR : Parcelable.Creator<LegacyInRideScreen> {
        override fun createFromParcel(parcel: Parcel): LegacyInRideScreen {
            return LegacyInRideScreen(parcel)
        }

        override fun newArray(size: Int): Array<LegacyInRideScreen?> {
            return arrayOfNulls(size)
        }
    }

    override val layoutId: Int
        get() = R.layout.screen_in_ride

    val viewBinding: ScreenInRideBinding by viewBound { ScreenInRideBinding.bind(it) }

    private val rideMapSetupController: RideMapSetupController by inject()

    private val driverLocationTracker: DriverLocationTracker by inject()

    private val paymentViewModel: PaymentViewModel by viewModel()

    private val priceViewModel: PriceViewModel by viewModel()

    private val newsViewModel: NewsState by viewModel()

    private val rideMessageViewModel: RideMessageViewModel by viewModel()
    private val rideReportViewModel: RideReportViewModel by viewModel()

    private val rideInfoViewModel: RideStateEventChannel by viewModel()

    private val paymentFlowViewModel: PaymentFlowViewModel by viewModel()
    private val shareRideReminderViewModel: ShareRideReminderViewModel by viewModel()
    private val chatViewModel: ChatViewModel by viewModel()

    var forceExpanded = false
    /**
     * Built on first use from the bound bottom sheet, so it must not be touched before the view
     * exists. NONE skips locking, which relies on every access coming from the main thread.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout> by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetBehavior.from(viewBinding.bottomSheet.root)
    }
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        // BottomSheetBehavior reports offsets from -1 (hidden) through 0 (collapsed) to 1
        // (expanded). The last value is kept so it can be parcelled.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            bottomSheetSlideOffset = slideOffset
        }
    }
    /**
     * Declared after the callback, but it is initialised before any slide event can call back into
     * it.
     */
    private var bottomSheetSlideOffset = 0f
    /**
     * Only the fully expanded state counts. Dragging, settling, collapsed and half-expanded all
     * give false.
     */
    override val isBottomSheetExpanded: Boolean
        get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Restores only the slide offset. It must be read in the same order and type (one float) as it
     * was written, or later fields would be misread.
     */
    constructor(parcel: Parcel) : this() {
        bottomSheetSlideOffset = parcel.readFloat()
    }

    private fun observeInRidePaymentBadge() {
        subscribeOnView(paymentViewModel) {
            it.changedPaymentMethod.onLoad { }
            // Loading and NotLoaded both show the button spinner. Only Loaded and Failed clear it,
            // so the spinner stays until a final result arrives.
            when (val resultState = it.inRidePaymentBadge) {
                is Loaded -> {
                    resetButtonLoading()
                    bindPaymentState(viewBinding, resultState.data)
                }
                is Failed -> {
                    resetButtonLoading()
                    // A failure with no title falls back to the generic connection error message.
                    Toast.makeText(
                        activity,
                        resultState.title ?: getString(R.string.errorparser_internetconnectionerror),
                        Toast.LENGTH_LONG
                    ).show()
                }
                is Loading -> {
                    showPaymentButtonsLoading()
                }
                is NotLoaded -> {
                    showPaymentButtonsLoading()
                }
            }
        }
    }

    private fun observeShareRideReminders() {
        subscribe(shareRideReminderViewModel) {
            it.shareRideReminders.onLoad { }
        }
    }

    fun updateRide(ride: Ride) {
        setRide(ride)
    }

    fun reloadScreen() {
        reloadViews()
    }

    fun updateNews(adapter: NewsAdapter, news: List<InRideNews>) {
        adapter.setItemsAndNotify(news)
    }

    override val myLocationComponentView: MyLocationComponentView
        get() = bottomSheetRelatedBinding.gallaRoMyLocationComponentView

    private fun hideInRideTooltip() {
        viewBinding.gallaRoTooltip.hide(false)
    }

    private fun hideAnonymousCallLayout() {
        driverInfo.driverInfoAnonymousCallLayout.gone()
    }

    private fun showDefaultDriverImage() {
        driverInfo.driverInfoDriverImage.loadImage(placeholder = R.drawable.ic_avatar_grey)
    }

    private fun setupSafetyV3Fab() {
        gallaRoSafetyV3Section.safetyV3SafetyFab.setSafeOnClickListener {
            onSafetyV3FabClicked()
        }
    }

    fun setupInRideTopView() {
        viewBinding.header.gallaRoTopView.setContent {
            PassengerTheme {
            }
        }
    }

    override fun createInRideSharedViews(): InRideSharedViews {
        return LegacyInRideSharedViews(viewBinding)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(bottomSheetSlideOffset)
    }

    /**
     * These getters read the binding on every access and cache nothing, so they are valid only
     * while the view is bound.
     */
    val inRideSafetySection: InRideSafetySectionBinding
        get() = viewBinding.bottomSheetRelated.inRideSafetySection

    private fun bindRidePaymentViews(binding: ScreenInRideBinding, ride: Ride) {
        // Cash rides leave these views as they are. Every other method hides the top-up button and
        // balance text and shows the success text.
        if (ride.paymentMethod != PaymentMethod.Cash) {
            binding.increaseCreditButton.gone()
            binding.balanceStatusText.gone()
            // The divider is hidden only while the line price is Uncertain.
            binding.dividerView.visibility = if (rideViewModel.currentState.linePriceState != RideViewModel.LinePriceState.Uncertain) View.VISIBLE else View.GONE
            binding.successfulPaymentTextView.show()
            // BNPL wallets replace the success text. Other non-cash wallets keep whatever text the
            // view already has.
            if (ride.walletType == WalletType.BNPL) {
                binding.successfulPaymentTextView.text = this.getString(R.string.enough_bnpl_balance)
            }
        }
        // The price is rewritten for every payment method, including cash.
        binding.priceTextView.text = (ride.passengerShare).toLocaleDigits(true)
        viewBinding.priceCurrencyView.text = requireContext().getString(R.string.gallaro_currency)
    }

    val rideBanner: BlueNotificationBinding
        get() = viewBinding.header.banner

    val bottomSheetBinding: InRideBottomSheetBinding
        get() = viewBinding.bottomSheet

    val bottomSheetRelatedBinding: InRideBottomSheetRelatedBinding
        get() = viewBinding.bottomSheetRelated

    val driverInfo: DriverInfoBinding
        get() = viewBinding.bottomSheet.driverInfo

    val safetyMessage: SafetyMessageBinding
        get() = driverInfo.safetyMessage

    val chatNewMessageView: ChatNewMessageBinding
        get() = driverInfo.chatNewMessageView

    val price: PaymentSectionBinding
        get() = bottomSheetBinding.price

    val rideQuestionView: RideQuestionBinding
        get() = viewBinding.header.rideQuestionView

    val gallaRoQuateVikReminderSection: SuperAppNavigator
        get() = bottomSheetRelatedBinding.gallaRoQuateVikReminderSection

    val gallaRoSafetyV3Section: SafetyBinding
        get() = bottomSheetRelatedBinding.gallaRoSafetyV3Section

    val gallaRoStatusMessageContainer: ConstraintLayout
        get() = viewBinding.header.gallaRoStatusMessageContainer

}
