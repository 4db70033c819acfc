package taxi.tap30.passenger.ui.controller

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner

import component.ControllerComponent

import butterknife.BindView
import butterknife.OnClick

import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler

import presenter.RidePreviewPresenter

import viewmodel.CarCategoryViewModel

import bus.ActivateFavoriteInteractionBus

import navigation.Navigator
import navigation.RouterWrapper

import taxi.tap30.passenger.domain.entity.AnonymousCallAlert
import entity.Destination
import entity.LineRidePrice
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.Ride
import entity.RidePreview
import taxi.tap30.passenger.domain.entity.ServiceCategoryInfo
import entity.SuggestedPickUp
import entity.SurgePricingInfo
import taxi.tap30.passenger.domain.entity.TripRoute

import async.Resolvable

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import extension.toLatLng
import extension.toLocalePrice

import prebook.PreBookViewModel

import base.BaseController

import common.PresenterDelegate
import common.PresenterHolder
import common.creditControllerFromRidePreview

import decorator.DestinationDecorator
import decorator.NearDriversDecorator
import decorator.OriginDecorator
import decorator.RidePreviewDecorator
import decorator.RouteDecorator

import taxi.tap30.core.ui.BubbleView
import taxi.tap30.core.ui.ShadowLayout
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.animation.transition.AddDestTransition
import taxi.tap30.passenger.ui.widget.LoadableButton
import taxi.tap30.passenger.ui.widget.LoadableImageButton
import taxi.tap30.passenger.ui.widget.SuggestedPickUpView
import taxi.tap30.passenger.ui.widget.productinformation.ConfirmTripView
import taxi.tap30.passenger.ui.widget.productinformation.SurgePricingInfoView

import injection.ControllerComponentBuilder

import dialog.DialogHelper

import popup.PriceChangedDialog

import host.NoInternetHost

import nointernet.NoInternetListener

import analytics.AnalyticsAgent

import map.MapPresenter

import event.LiveEvent

import OJE.XTU_2
import OJE.YCE_2

class RidePreviewController : BaseController<ControllerComponent>(), RidePreviewPresenter.View, NoInternetListener,
        PresenterHolder {
    private val attachSignal = Resolvable<Unit>()
    /**
     * Every loop over this list runs the decorators in this order: route, origin, destination,
     * near drivers.
     */
    private val decorators: List<RidePreviewDecorator> =
        arrayListOf(RouteDecorator(), OriginDecorator(), DestinationDecorator(), NearDriversDecorator())
    private val presenterDelegate = PresenterDelegate()

    private val enableBookingAction = Runnable {
        bookingButton.isClickable = true
        bookingButton.isEnabled = true
    }
    internal var errorSnackBar: TopErrorSnackBar? = null
    override var lockDrawer: Boolean = false
    lateinit var activateFavoriteInteractionBus: ActivateFavoriteInteractionBus
    @BindView(taxi.tap30.passenger.R.id.ic_back) lateinit var backIcon: View
    @BindView(taxi.tap30.passenger.R.id.button_torvavex_booking) lateinit var bookingButton: LoadableImageButton
    @BindView(taxi.tap30.passenger.R.id.confirmtripview_torvavex) internal lateinit var confirmTripView: ConfirmTripView
    @BindView(taxi.tap30.passenger.R.id.credit_not_suffice_layout_credit_layout_image_view) lateinit var creditArrowImageView: ImageView
    @BindView(taxi.tap30.passenger.R.id.credit_not_suffice_layout_credit_layout_text_view) internal lateinit var creditNotSufficeView: View
    @BindView(taxi.tap30.passenger.R.id.progressbar_credit) lateinit var creditProgressBar: ProgressBar
    lateinit var flurryAgent: AnalyticsAgent
    internal lateinit var mapPresenter: MapPresenter
    lateinit var navigator: Navigator
    @BindView(taxi.tap30.passenger.R.id.sl_nextdestination) lateinit var nextDestination: ShadowLayout
    @BindView(taxi.tap30.passenger.R.id.prebook_balloon) lateinit var prebookBalloon: BubbleView
    private val preBookViewModel: PreBookViewModel by t.NZV_2.get().koin.let { koin ->
        q.MRR_2.injectViewModel(
            koin,
            q.NZV_2(PreBookViewModel::class, this, koin.defaultScope, null, { activity as ViewModelStoreOwner }, null)
        )
    }
    private var prebookLiveEvent: LiveEvent<PreBookViewModel.PrebookAvailability> = LiveEvent()
    @BindView(taxi.tap30.passenger.R.id.progressbar_torvavex) internal lateinit var progressBar: MaterialProgressBar
    private var priceChangedDialog: Dialog? = null
    internal lateinit var ridePreviewPresenter: RidePreviewPresenter
    @BindView(taxi.tap30.passenger.R.id.button_confirmtrip_riderequest) lateinit var rideRequestButton: LoadableButton
    @BindView(taxi.tap30.passenger.R.id.framelayout_torvavex_root) lateinit var rootElement: FrameLayout
    @BindView(taxi.tap30.passenger.R.id.suggestedpickupview_torvavex) lateinit var suggestedPickupView: SuggestedPickUpView
    @BindView(taxi.tap30.passenger.R.id.surge_pricing_info_view) internal lateinit var surgePricingInfoView: SurgePricingInfoView

    private var presenterFactory: AUT.NZV_2<RidePreviewPresenter>? = null

    override val layoutId: Int
        get() = taxi.tap30.passenger.R.layout.controller_torvavex

    override fun createMapPresenter(): MapPresenter {
        return mapPresenter
    }

    override fun getComponentBuilder(): ControllerComponentBuilder {
        return ControllerComponentBuilder(applicationContext)
    }

    override fun injectDependencies(component: ControllerComponent) {
        component.injectTo(this)
    }

    @OnClick(2131296447)
    fun onBookingClicked() {
        ridePreviewPresenter.onBookingClicked()
        bookingButton.isClickable = false
        bookingButton.isEnabled = false
        // Taps are blocked for 500 ms after a booking click and then re-enabled by
        // enableBookingAction. dispose() removes the pending callback, so it never runs on a
        // released controller.
        bookingButton.postDelayed(enableBookingAction, 500)
        flurryAgent.onPrebookButtonClicked()
    }

    private fun setCreditLoading(loading: Boolean) {
        creditProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        creditArrowImageView.visibility = if (loading) View.GONE else View.VISIBLE
        // The progress bar and the arrow are never visible together. Entering the loading state
        // also hides the not-enough-credit view.
        if (loading) {
            hideCreditNotSufficeView()
        }
    }

    @OnClick(2131296819, 2131296536, 2131296550)
    internal fun onCreditNotSufficeClicked() {
        ridePreviewPresenter.onCreditNotSufficeClicked()
    }

    override fun dispose() {
        super.dispose()
        bookingButton.removeCallbacks(enableBookingAction)
        suggestedPickupView.dispose()
        activateFavoriteInteractionBus.send(true)
        errorSnackBar?.dismiss()
    }

    override fun showPreBooking(torvaVex: RidePreview) {
        bookingButton.visibility = View.VISIBLE
        // The balloon is anchored to the booking button only when the tutorial check passes.
        // Otherwise the button is shown without it.
        if (preBookViewModel.checkIsShowRidePreviewTutorial()) {
            prebookBalloon.visibility = View.VISIBLE
            prebookBalloon.setAnchorView(bookingButton)
        }

    }

    override fun handleBack(): Boolean {
        // Back is consumed and does nothing while a swap is running or the suggested-pickup view
        // is showing. Otherwise the superclass decides.
        return if (isSwapping || suggestedPickupView.visibility == View.VISIBLE) true else super.handleBack()
    }


    override fun handleRideRequest() {
        ridePreviewPresenter.handleRideReq()
    }

    override fun hideAddDestination() {
        nextDestination.visibility = View.INVISIBLE
    }

    override fun hideBooking() {
        prebookBalloon.visibility = View.GONE
        bookingButton.visibility = View.GONE
    }

    override fun hideConfirmButtonLoading() {
        // Calls made before the button is bound are ignored.
        if (this::rideRequestButton.isInitialized) {
            rideRequestButton.findViewById<SmartButton>(R.id.button).enableMode(SmartButton.Style.Black)
        }
    }

    private fun decorateViews() {
        for (decorator in decorators) {
            decorator.decorate(this)
        }
    }

    override fun hideCreditNotSufficeView() {
        creditNotSufficeView.visibility = View.GONE
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
        setCreditLoading(false)
    }

    override fun navigateBack() {
        popCurrentController()
    }

    override fun navigateToFindingDriver(ride: Ride, i: Int) {
        flurryAgent.onSendRideRequestSuccessful()
        forcePushControllerIntoParent(FindingDriverController.create(ride, i))
    }

    override fun navigateToPayment(credit: Int) {
        // The balloon is hidden before leaving for payment.
        prebookBalloon.visibility = View.GONE
        // The amount passed on is ten times the given credit. For example, a credit of 5 becomes
        // 50.
        val deficitCredit = credit * 10
        pushController(
            creditControllerFromRidePreview(deficitCredit),
            VerticalChangeHandler(false),
            VerticalChangeHandler(false)
        )
    }

    override fun navigateToTrimDestination(destinationIndex: Int, totalDestinations: Int) {
        // The remove option is offered only when more than two destinations follow the index. For
        // example, with 4 destinations, index 1 gives 3 and includes remove, while index 2 gives 2
        // and does not.
        if (totalDestinations - destinationIndex > 2) {
            pushController(SearchController.createSearchTrimLabelWithRemove(destinationIndex))
        } else {
            pushController(SearchController.createSearchTrimLabel(destinationIndex))
        }
    }

    override fun navigateToTrimOrigin() {
        // -1 stands for the origin
        pushController(SearchController.createSearchTrimLabel(-1))
    }

    @OnClick(taxi.tap30.passenger.R.id.sl_nextdestination) internal fun onAddDestClicked() {
        pushController(
            SearchController.createSearchAddDestination(), AddDestTransition(), AddDestTransition()
        )
    }

    fun onLabelClicked(resId: Int, position: Int) {
        ridePreviewPresenter.onLabelClicked(resId, position)
    }

    @OnClick(taxi.tap30.passenger.R.id.button_torvavex_next) internal fun onNextDestinationButtonClicked() {
        whenViewAttached {
            pushController(SearchController.createSearchAddDestination(), AddDestTransition(), AddDestTransition())
        }
    }

    override fun onChangeEnded(changeHandler: YCE_2, changeType: XTU_2) {
        super.onChangeEnded(changeHandler, changeType)
        // attachSignal is resolved only after the superclass finishes the change. Work queued
        // through whenViewAttached waits for this point.
        attachSignal.resolve(Unit)
    }

    override fun onDestroy() {
        // The presenter is destroyed before the superclass tears the controller down.
        presenterDelegate.destroy(this)
        super.onDestroy()
        errorSnackBar?.dismiss()
    }

    override fun onDestroyView(view: View) {
        // The dispose call is skipped when the view was never bound.
        if (this::confirmTripView.isInitialized) {
            confirmTripView.dispose()
        }
        super.onDestroyView(view)
    }

    @OnClick(taxi.tap30.passenger.R.id.button_confirmtrip_riderequest) internal fun onRideRequestButtonClicked() {
        // Ride requests are ignored while a swap is running.
        if (!isSwapping) {
            ridePreviewPresenter.onRideRequestButtonClicked()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Favorite interaction is turned off while this screen exists, and dispose() sends true to
        // turn it back on.
        activateFavoriteInteractionBus.send(false)
        confirmTripView.setOnServiceCategorySelected { ridePreviewPresenter.carCategoryChanged(it) }
        decorateViews()

        backIcon.setOnClickListener { popCurrentController() }
        // A tap anywhere on the root, or on the balloon itself, dismisses the balloon.
        rootElement.setOnClickListener { prebookBalloon.visibility = View.GONE }
        prebookBalloon.setOnClickListener { prebookBalloon.visibility = View.GONE }
        // The counter increases once for each view creation, not once for each attach.
        preBookViewModel.increaseRidePreviewCounter()
    }

    override fun removeCategory(categoryTitle: String) {
        confirmTripView.removeCategory(categoryTitle)
    }

    override fun bindCarCategoriesList(carCategoryViewModelList: List<CarCategoryViewModel>) {
        confirmTripView.setAdapterForViewPager(carCategoryViewModelList)
    }

    override fun disableConfirmButton() {
        if (this::rideRequestButton.isInitialized) {
            rideRequestButton.findViewById<SmartButton>(R.id.button).disableMode()
        }
    }

    private fun enableConfirmButton() {
        rideRequestButton.findViewById<SmartButton>(R.id.button).enableMode(SmartButton.Style.Black)
    }

    private fun disableConfirmWithText(text: String) {
        disableConfirmButton()
        updateRideRequestText(text)
    }

    private fun hideSuggestedPickupView() {
        rootElement.visibility = View.VISIBLE
        suggestedPickupView.visibility = View.GONE
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The view is attached to the presenter only after the superclass attach, and in onDetach
        // it is detached before the superclass runs, keeping the order symmetric.
        presenterDelegate.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // The presenter is initialized only after the superclass has inflated the view.
        presenterDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    override fun showAddDestination() {
        nextDestination.visibility = View.VISIBLE
    }

    override fun showAnonymousCreditDialog(
        anonymousCallAlert: AnonymousCallAlert, tripRoute: TripRoute, serviceCategoryType: String,
        credit: String, passengerShareText: String, rideId: Int, orderId: Int
    ) {
        pushController(
            AnonymousCallCreditController(
                anonymousCallAlert,
                tripRoute,
                serviceCategoryType,
                credit,
                passengerShareText,
                rideId,
                orderId
            ),
            VerticalChangeHandler(), VerticalChangeHandler()
        )

    }

    override fun showConfirmButtonLoading() {
        if (this::rideRequestButton.isInitialized) {
            rideRequestButton.findViewById<SmartButton>(R.id.button).loadingMode()
        }
    }

    override fun showCreditIsNotEnoughError(onActionClickListener: View.OnClickListener) {
        val description = getString(taxi.tap30.passenger.R.string.credit_is_not_enough_error)
        // If the string is missing, an empty message is shown. The action is attached to the
        // snackbar that showError just created.
        showError(description ?: "")
        errorSnackBar?.setActionOnView(onActionClickListener)
    }

    override fun showCreditNotSufficeView() {
        creditNotSufficeView.visibility = View.VISIBLE
    }

    override fun showDialog(title: String, description: String) {
        DialogHelper.show(activity, title, description, null, getString(taxi.tap30.passenger.R.string.ok), null)
    }

    override fun showError(message: String) {
        errorSnackBar = TopErrorSnackBar.make(rootElement, message, true)
        errorSnackBar?.show()
    }

    override fun showLinePreviewDialog(
        lineRidePrice: LineRidePrice?,
        lineRide: ServiceCategoryInfo?,
        originVisibility: Int
    ) {
        // Nothing is pushed unless both the price and the service info are present.
        if (lineRidePrice != null && lineRide != null) {
            pushController(LineRidePreviewController(lineRidePrice, lineRide, originVisibility),
                FadeChangeHandler(false), FadeChangeHandler(false)
            )
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
        setCreditLoading(true)
    }

    override fun showMultiDestinationsErrorDialog() {
        // This throws if the controller has no activity.
        DialogHelper.show(activity ?: throw NullPointerException(),
            getString(taxi.tap30.passenger.R.string.notice),
            getString(taxi.tap30.passenger.R.string.disabled_multi_destinations_message),
            null,
            getString(taxi.tap30.passenger.R.string.ok) ?: throw NullPointerException(),
            object : DialogHelper.DialogListener {
                override fun onNegativeClicked() {

                }

                override fun onPositiveClicked() {

                }
            })
    }

    override fun showNoInternet(show: Boolean) {
        // Showing the banner requires both the view and the controller to be attached. Hiding is
        // always forwarded so a visible banner can still be cleared.
        if (show && (!isViewAttached || !isAttached)) return

        val activity = activity

        // Only host activities that implement NoInternetHost receive the call. For any other
        // activity this does nothing.
        if (activity is NoInternetHost) {
            activity.showNoInternet(show)
        }
    }

    override fun showNoServiceAvailable() {
        confirmTripView.showServiceNotAvailable()
        // Even with no service available, the button is enabled and labelled with the back string.
        updateRideRequestText(getString(taxi.tap30.passenger.R.string.back) ?: throw NullPointerException())
        enableConfirmButton()
    }

    override fun showPickupAndDestinations(tripRoute: TripRoute) {
        // The camera is left alone while the suggested-pickup view is visible, so the framing
        // around the suggestion is not overridden. The decorators are updated either way.
        if (suggestedPickupView.visibility == View.GONE) {
            updateMapCamera(tripRoute)
        }
        for (decorator in decorators) {
            decorator.onUpdate(tripRoute)
        }
    }

    override fun showPickupAndDestinationsWithAnimations(tripRoute: TripRoute) {
        whenViewAttached {
            if (suggestedPickupView.visibility == View.GONE) {
                updateMapCamera(tripRoute)
            }
            for (decorator in decorators) {
                decorator.onInitialize(tripRoute)
            }
        }
    }

    override fun showPickupSuggestion(
        suggestedPickUp: SuggestedPickUp?,
        origin: Destination,
        surgeValue: Int,
        basePrice: Int,
        serviceCategoryType: String,
        tripRoute: TripRoute
    ) {

        // The main preview is hidden while the suggestion is shown. hideSuggestedPickupView
        // reverses both visibility changes.
        rootElement.visibility = View.GONE
        suggestedPickupView.visibility = View.VISIBLE
        suggestedPickUp?.location?.let { location ->
            view?.post(object : java.lang.Runnable {
                override fun run() {
                    mapPresenter.createSuggestedPickupMarker(
                        location.toLatLng(),
                        origin.location.toLatLng(),
                        this@RidePreviewController
                    )
                }
            })
        }
        // Every camera move is forwarded to the suggestion view while this listener stays
        // registered.
        mapPresenter.addOnCameraMovedListener(object : MapPresenter.OnCameraMovedListener {
            override fun onCameraMoved(zoom: Float) {
                suggestedPickupView.cameraMoved()
            }
        })
        suggestedPickupView.setUp(suggestedPickUp,
            {
                ridePreviewPresenter.sendRideRequestAndNavigateToFindingDriver(
                    basePrice.toLocalePrice(),
                    serviceCategoryType
                )
                updateMapCamera(tripRoute)
                hideSuggestedPickupView()
            },
            {
                // This accept path assumes suggestedPickUp is non-null and throws otherwise. The
                // origin is updated only when the suggestion has a location, but the view is
                // hidden in every case.
                suggestedPickUp!!.location?.let { location ->
                    ridePreviewPresenter.updateOriginAndSendReq(location)
                    updateMapCamera(tripRoute)
                }
                hideSuggestedPickupView()
            },
            {
                suggestedPickUp?.location?.let { location ->
                    mapPresenter.tripRouteToPoints(TripRoute(origin, mutableListOf(Destination("", "", location))))
                }
            },
            basePrice,
            surgeValue,
            {
                DialogHelper.show(
                    activity,
                    resources?.getString(R.string.suggestedpickup_guide),
                    resources?.getString(R.string.suggestedpickup_guide_description),
                    null,
                    getString(R.string.ok),
                    null
                )
            })
    }

    override fun showPreBookingPage(origin: Destination, destination: Destination) {
        prebookLiveEvent = preBookViewModel.newPrebookDestination
        // The guard keeps repeated calls from stacking observers. The observer removes itself
        // after AVAILABLE or DESTINATION_RIDE_HISTORY, so the next call registers a new one.
        if (!prebookLiveEvent.hasActiveObservers()) {
            prebookLiveEvent.observe(this, Observer { data ->
                data?.let {
                    when (it) {
                        // LOADING keeps the button in loading mode. Any other value not listed
                        // leaves the button unchanged.
                        PreBookViewModel.PrebookAvailability.LOADING -> bookingButton.loadingMode()
                        PreBookViewModel.PrebookAvailability.AVAILABLE -> {
                            bookingButton.enableMode(LoadableImageButton.Style.Black)
                            navigator.preBook.openPreBookDatePicker(RouterWrapper(router), origin, destination)
                            prebookLiveEvent.removeObservers(this)
                        }
                        PreBookViewModel.PrebookAvailability.DESTINATION_RIDE_HISTORY -> {
                            bookingButton.enableMode(LoadableImageButton.Style.Black)
                            Toast.makeText(activity, R.string.already_have_prebook, Toast.LENGTH_LONG).show()
                            navigator.rideHistory.openRideHistory(RouterWrapper(router))
                            prebookLiveEvent.removeObservers(this)
                        }
                        else -> Unit
                    }
                }
            })
        }
        // Prebooks are reloaded on every call, even when an observer already exists, so the
        // existing observer receives the new state.
        preBookViewModel.reloadPrebooks()
    }

    override fun showPriceChangedDialog(
        oldPrice: Int,
        newPrice: Int,
        serviceCategoryId: Int
    ) {
        // Any earlier price dialog is dismissed first, so only one is ever visible.
        priceChangedDialog?.dismiss()
        priceChangedDialog = PriceChangedDialog.show(activity ?: throw NullPointerException(),
            getString(R.string.pricechangedialog_title) ?: throw NullPointerException(),
            getString(R.string.pricechangedialog_description) ?: throw NullPointerException(),
            oldPrice.toLocalePrice(), newPrice.toLocalePrice(),
            getString(R.string.pricechangedialog_decline) ?: throw NullPointerException(),
            getString(R.string.ok) ?: throw NullPointerException(),
            object : PriceChangedDialog.Listener {
                // Declining and dismissing both refetch the preview info. Only accepting sends the
                // request with the new price.
                override fun onNegativeClicked() {
                    ridePreviewPresenter.getRidePreviewInfo(true)
                }

                override fun onPositiveClicked() {
                    ridePreviewPresenter.setRideRequestWithNewPrice(newPrice, serviceCategoryId)
                }
            }, {
                ridePreviewPresenter.getRidePreviewInfo(true)
            })
    }

    override fun updateCredit(balance: String, currency: String) {
        confirmTripView.updateCurrentCredit(balance, currency)
    }

    override fun updateRideRequestText(rideRequestText: String) {
        rideRequestButton.text = rideRequestText
    }

    override fun updateServiceCategories(
        serviceCategoryInfoList: List<ServiceCategoryInfo>,
        categories: List<CarCategoryViewModel>,
        surgeInfo: SurgePricingInfo?
    ) {
        confirmTripView.updateServiceCategories(serviceCategoryInfoList, categories)
        if (surgeInfo != null) {
            // An important surge uses Important content with the important icon. Otherwise Regular
            // content is shown with the not-important icon. With no surge info the view is hidden.
            surgePricingInfoView.show(
                if (surgeInfo.isImportant)
                    SurgePricingInfoView.Content.Important(
                        surgeInfo.title,
                        surgeInfo.description,
                        surgeInfo.infoLink,
                        if (surgeInfo.isImportant) R.drawable.ic_surge_important else R.drawable.ic_surge_not_important
                    )
                else
                    SurgePricingInfoView.Content.Regular(
                        surgeInfo.title,
                        surgeInfo.description,
                        surgeInfo.infoLink,
                        if (surgeInfo.isImportant) R.drawable.ic_surge_important else R.drawable.ic_surge_not_important
                    )
            )
        } else {
            surgePricingInfoView.hide()
        }
    }

    override fun updateServiceInfo(
        serviceCategoryType: String,
        nearDrivers: List<NearDriver>,
        notAvailableText: String
    ) {
        // The decorators are told about the category change before the button state is set.
        for (decorator in decorators) {
            decorator.onServiceCategoryChanged(serviceCategoryType, nearDrivers)
        }
        // When no drivers are near, the confirm button is disabled and shows notAvailableText.
        // Otherwise it is enabled.
        if (nearDrivers.isEmpty()) {
            disableConfirmWithText(notAvailableText)
        } else {
            enableConfirmButton()
        }
    }

    override fun userClosedTheNoInternetDialog() {
        ridePreviewPresenter.userClosedTheNoInternetDialog()

    }

    private fun updateMapCamera(tripRoute: TripRoute) {
        mapPresenter.updateCamera(this, tripRoute)
    }

    /**
     * The callback is not run directly. It is handed to attachSignal, which onChangeEnded
     * resolves.
     */
    private fun whenViewAttached(callback: (Unit) -> Unit) {
        attachSignal.then(callback)
    }
}
