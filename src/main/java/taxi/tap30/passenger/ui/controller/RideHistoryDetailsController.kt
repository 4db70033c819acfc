/*
 * Shows the details of one past ride: its prices, payment method, driver and plate, date, list of
 * stops, optional tip and the route on a map. The ride is stored in the Bundle under
 * "ride_history" so the controller can be rebuilt from its arguments. injectDependencies fills the
 * presenter and repository and builds the MapDecorator. onCreateView starts the presenter
 * lifecycle helper. Each onAttach then fills the widgets and passes the ride to the presenter,
 * which answers through the view methods below. The route is drawn only after the decorator
 * reports that the map is ready.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide

import i.f.a.j.d

import javax.inject.Inject
import javax.inject.Provider

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import taxi.tap30.core.extensions.getColorFromTheme
import taxi.tap30.core.extensions.getDrawableCompat
import taxi.tap30.core.extensions.view.gone
import taxi.tap30.core.extensions.view.visible
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.data.repository.AppRepository
import taxi.tap30.passenger.di.builder.RideHistoryComponentBuilder
import taxi.tap30.passenger.di.component.controller.RideHistoryComponent
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.injection.ComponentBuilder
import taxi.tap30.passenger.presenter.RideHistoryDetailsPresenter
import taxi.tap30.passenger.ui.RideTicketNavigation
import taxi.tap30.passenger.ui.base.BaseController2
import taxi.tap30.passenger.ui.base.pushController
import taxi.tap30.passenger.ui.drawable.SolidColorDrawable
import taxi.tap30.passenger.ui.lifecycle.PresenterLifecycleHelper
import taxi.tap30.passenger.ui.map.MapDecorator
import taxi.tap30.passenger.ui.widget.GarleRenView
import taxi.tap30.passenger.utils.loadImage
import taxi.tap30.passenger.utils.toLocaleDigits
import taxi.tap30.passenger.utils.toLocaleFormat
import taxi.tap30.passenger.utils.toPersianDigits

/**
 * Serves as the presenter's view: the presenter calls showLoading, hideLoading, showDriverPicture,
 * loadAnonymousPicture and showReceiptSentSuccess.
 */
class RideHistoryDetailsController(bundle: Bundle) : BaseController2<RideHistoryComponent>(
    bundle
),
    RideHistoryDetailsPresenter.RideHistoryDetailsView,
    RideTicketNavigation {

    /**
     * The ride is also written into the Bundle passed up, and read back from it when the
     * controller is recreated through the Bundle constructor.
     */
    constructor(rideHistory: RideHistory) : this(Bundle().apply { putSerializable("ride_history", rideHistory) }) {
        this.rideHistory = rideHistory
    }

    /**
     * Butter Knife fills these fields when the view is bound. They are lateinit, so reading one
     * before binding throws.
     */
    @BindView(R.id.carNameTextView)
    lateinit var carNameTextView: TextView

    @BindView(R.id.dateTimeTextView)
    lateinit var dateTimeTextView: TextView

    @BindView(R.id.discountLayout)
    lateinit var discountLayout: View

    @BindView(R.id.discountTextView)
    lateinit var discountTextView: TextView

    @BindView(R.id.driverAvatar)
    lateinit var driverAvatar: ImageView

    @BindView(R.id.driverNameTextView)
    lateinit var driverNameTextView: TextView

    @BindView(R.id.garleRenView)
    lateinit var garleRenView: GarleRenView

    @BindView(R.id.fancyToolbar)
    lateinit var fancyToolbar: Toolbar

    @BindView(R.id.itineraryViewGroup)
    lateinit var itineraryViewGroup: LinearLayout

    @BindView(R.id.passengerShareTextView)
    lateinit var passengerShareTextView: TextView

    @BindView(R.id.paymentMethodTextView)
    lateinit var paymentMethodTextView: TextView
    /**
     * Set by component.inject in injectDependencies, together with appRepository.
     */
    @Inject
    lateinit var presenter: RideHistoryDetailsPresenter
    @BindView(R.id.progressBar)
    lateinit var progressBar: MaterialProgressBar

    @BindView(R.id.rateTextView)
    lateinit var rateTextView: TextView

    @BindView(R.id.rideHistoryTipLayout)
    lateinit var rideHistoryTipLayout: LinearLayout

    @BindView(R.id.rideIdTextView)
    lateinit var rideIdTextView: TextView

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: LinearLayout

    @BindView(R.id.serviceCategoryTextView)
    lateinit var serviceCategoryTextView: TextView

    @BindView(R.id.tipTextView)
    lateinit var tipTextView: TextView

    @BindView(R.id.tripPriceTextView)
    lateinit var tripPriceTextView: TextView

    @BindView(R.id.waitingTimeGroup)
    lateinit var waitingTimeGroup: LinearLayout

    @BindView(R.id.waitingTimePrice)
    lateinit var waitingTimePrice: TextView

    @BindView(R.id.waitingTimeText)
    lateinit var waitingTimeText: TextView
    /**
     * Ties the presenter to this controller's lifecycle: initialize in onCreateView, attachView in
     * onAttach, detachView in onDetach and destroy in onDestroy.
     */
    private val lifecycleHelper: PresenterLifecycleHelper =
        PresenterLifecycleHelper()

    private val layoutResId: Int = R.layout.controller_ride_history_details

    private var presenterProvider: Provider<RideHistoryDetailsPresenter>? = null
    /**
     * Any Bundle passed in must hold a RideHistory under "ride_history". If the entry is missing,
     * the non-null cast throws while the controller is being built.
     */
    private var rideHistory: RideHistory = bundle.getSerializable("ride_history") as RideHistory

    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Built in injectDependencies from the repository's map style. bindRideDetails uses it, so
     * injection must happen before the first onAttach.
     */
    private lateinit var mapDecorator: MapDecorator

    /**
     * Keeps only the most recently shown snackbar, so dispose can close it.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    /**
     * This class only reads and writes this flag through the getter and setter overrides below.
     */
    private var mustRevertStatusBarState = false

    override fun getComponentBuilder(): ComponentBuilder<RideHistoryComponent, *> =
        RideHistoryComponentBuilder(
            applicationContext
        )

    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * Closes any snackbar still on screen before the base class tears the controller down.
     */
    override fun dispose() {
        errorSnackBar?.dismiss()
        super.dispose()
    }

    /**
     * Adds one row per stop: the origin first, then the destinations in list order.
     */
    private fun addItineraryViews() {
        val addressList = mutableListOf<String>().apply {
            add(rideHistory.origin.address)

            rideHistory.destinations.forEach {
                add(it.address)
            }
        }

        addressList.forEachIndexed { index, address ->
            val itineraryItemView =
                LayoutInflater.from(activity).inflate(R.layout.item_points_on_map, itineraryViewGroup, false)
            itineraryItemView.findViewById<TextView>(R.id.addressTextView).text = address

            // The origin gets a distinct bullet from the destinations
            val bulletView = itineraryItemView.findViewById<AppCompatImageView>(R.id.bullet)
            // Example with an origin and two destinations: row 0 gets the hollow bullet, rows 1
            // and 2 get the solid one.
            val bulletDrawable = if (index == 0) R.drawable.ic_bullet_hollow else R.drawable.ic_bullet_solid
            bulletView.setImageDrawable(itineraryItemView.context.getDrawableCompat(bulletDrawable))

            // The connecting line is hidden after the last point
            val bottomLineView = itineraryItemView.findViewById<ImageView>(R.id.bottomLine)
            // With three rows the size minus one is 2, so rows 0 and 1 show the line and row 2
            // does not. INVISIBLE keeps the last row the same height as the others, while GONE
            // would shrink it.
            val bottomLineVisibility = if (index < addressList.size - 1) View.VISIBLE else View.INVISIBLE
            bottomLineView.visibility = bottomLineVisibility
            val bottomColor = bottomLineView.context.getColorFromTheme(R.attr.color_onSurface_16alpha)
            bottomLineView.setImageDrawable(
                SolidColorDrawable(bottomColor)
            )

            itineraryViewGroup.addView(itineraryItemView)
        }

    }

    /**
     * Copies every field of rideHistory into the bound views and starts the map decoration.
     */
    private fun bindRideDetails() {
        // The waiting-time group is only ever hidden here, when its price is an empty string; this
        // method never makes it visible again.
        if (rideHistory.priceDetail.waitingTimePrice.isEmpty()) {
            waitingTimeGroup.visibility = View.GONE
        }

        serviceCategoryTextView.text = rideHistory.serviceCategory
        rideIdTextView.text = rideHistory.id.toPersianDigits(false)
        rateTextView.text = rideHistory.passengerRate
        tripPriceTextView.text = rideHistory.priceDetail.tripPrice

        // A discount made only of whitespace counts as missing, so " " hides the discount layout.
        rideHistory.priceDetail.discount.takeIf {
            it.isNotBlank()

        }?.let { discount ->
            discountLayout.visible()
            discountTextView.text = discount
        } ?: run { discountLayout.gone() }

        waitingTimePrice.text = rideHistory.priceDetail.waitingTimePrice
        waitingTimeText.text = rideHistory.priceDetail.waitingTimeText
        // Only CASH and CREDIT set a label. Any other method leaves the text as the layout defined
        // it.
        when (rideHistory.priceDetail.paymentMethod.method) {
            PaymentMethod.CASH -> paymentMethodTextView.text = getString(R.string.in_cash)
            PaymentMethod.CREDIT -> paymentMethodTextView.text = getString(R.string.in_credit)
        }

        passengerShareTextView.text = rideHistory.priceDetail.passengerShare

        rideHistory.driverInfo.plateNumber.plateNumber
            .let {
                garleRenView.setData(it, rideHistory.driverInfo.plateNumber.iranNumber)
            }
        driverNameTextView.text = rideHistory.driverInfo.fullName
        carNameTextView.text = rideHistory.driverInfo.fullCarInfo

        // The listener is set before decorate, so the ready callback can find the listener and
        // draw the route.
        mapDecorator.setListener(RideHistoryRouteListener(mapDecorator, this))
        mapDecorator.decorate(this)

        // activity!! throws if the controller has no activity. Here it is reached from onAttach.
        dateTimeTextView.text = rideHistory.date.toLocaleFormat(activity!!)

        addItineraryViews()

        // The tip is formatted with locale digits. When tip is null the text is left alone, and
        // the layout below is hidden.
        rideHistory.tip?.let {
            tipTextView.text = tipTextView.context.getString(R.string.tap30_ride_history_tip, it.toLocaleDigits(true))
        }

        rideHistoryTipLayout.visibility = if (rideHistory.tip != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The view is attached to the helper before binding and before notifying the presenter, so any
     * presenter callback finds a view to update.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleHelper.attachView(this)
        bindRideDetails()
        presenter.rideHistoryReceived(rideHistory)
    }

    @OnClick(R.id.openRideTicketView)
    fun onRideTicketClicked() {
        // Only the ride id is passed to the ticket controller.
        val rideId = rideHistory.id

        pushController(
            RideReportTicketController(rideId),
            d(false),
            d(false)
        )
    }

    override fun hideLoading() {
        progressBar.visibility = View.INVISIBLE
    }

    @OnClick(R.id.sendReceipt)
    fun onSendReceiptClicked() {
        presenter.onSendReceiptClicked()
    }

    /**
     * The toolbar's back arrow pops this controller.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        fancyToolbar.setNavigationOnClickListener {
            popController(this)
        }
    }

    /**
     * Pops this controller directly through the router when the ticket flow asks for it.
     */
    override fun popControllerForTicket() {
        router.popController(this)
    }

    override fun getMustRevertStatusBarState(): Boolean {
        return mustRevertStatusBarState
    }

    override fun setMustRevertStatusBarState(value: Boolean) {
        mustRevertStatusBarState = value
    }

    /**
     * Shows the default avatar drawable in place of a driver photo.
     */
    override fun loadAnonymousPicture() {
        loadImage(
            target = driverAvatar,
            defaultImage = R.drawable.ic_avatar_profile
        )
    }

    /**
     * Flag 0 is Base64.DEFAULT. Malformed input makes decode throw IllegalArgumentException. The
     * decoded bytes are loaded by Glide as a bitmap.
     */
    override fun showDriverPicture(encodedPicture: String) {
        Base64.decode(encodedPicture, 0).let {
            Glide.with(activity!!)
                .asBitmap()
                .load(it)
                .into(driverAvatar)
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier snackbar reference, so dispose can only close the latest one.
     */
    override fun showReceiptSentSuccess() {
        errorSnackBar = TopErrorSnackBar.makeSuccessMode(
            rootLayout,
            resources!!.getString(R.string.ride_report_sent_successfully),
            true
        )
        errorSnackBar?.show()
    }

    /**
     * appRepository is only set by inject, so the map style must be read after it.
     */
    override fun injectDependencies(component: RideHistoryComponent) {
        component.inject(this)

        val mapStyle = appRepository.mapStyle
        mapDecorator = MapDecorator(mapStyle)
    }

    /**
     * super inflates the layout given by getLayoutId. The helper is initialised with this
     * controller and the provider, and the inflated view is returned unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return super.onCreateView(inflater, container).apply {
            lifecycleHelper.initialize(this@RideHistoryDetailsController, presenterProvider)
        }
    }

    /**
     * The helper is released before the base class finishes destruction.
     */
    override fun onDestroy() {
        lifecycleHelper.destroy(this)
        super.onDestroy()
    }

    /**
     * The view is detached from the helper before the base class handles the detach.
     */
    override fun onDetach(view: View) {
        lifecycleHelper.detachView()
        super.onDetach(view)
    }

    /**
     * Draws the route when the map becomes ready. It reads the ride from the controller at
     * callback time, not when the listener is created.
     */
    class RideHistoryRouteListener(
        private val mapDecorator: MapDecorator,
        private val controller: RideHistoryDetailsController
    ) : MapDecorator.MapReadyListener {

        override fun onMapIsReady() {
            val origin = controller.rideHistory.origin.location.toLatLng()
            val destinations = controller.rideHistory.destinations.map { it.location.toLatLng() }

            // Stops are passed in the same order as the itinerary rows: origin, then destinations
            // in list order.
            mapDecorator.showRoute(origin, destinations)
        }
    }
}
