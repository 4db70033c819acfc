/*
 * Shows an alert about the cost of an anonymous call next to the ride cost and the user's credit.
 * The user can add credit, ignore the alert and request the ride anyway, or cancel. Price state
 * comes in through the constructors or from the presenter and is stored by setPriceInfo, then
 * drawn by updatePriceInfo. Calls must run in order: onCreateView initializes the presenter
 * delegate, onAttach attaches the view and asks for price data, onDetach detaches it and onDestroy
 * destroys it. The presenter then calls back into the View methods to update prices, show a
 * changed price, show loading or errors, or move on to finding a driver.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.ControllerRouter
import base.recursiveBackstack
import builder.AnonymousCallCreditComponentBuilder
import butterknife.BindView
import butterknife.OnClick
import callback.AnonymousCallHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import common.CreditNavigation
import common.PresenterLifecycleDelegate
import component.AnonymousCallCreditComponent
import dialog.PriceChangedDialog
import formatting.toLocalePrice
import formatting.toPersianDigits
import taxi.tap30.passenger.domain.entity.AnonymousCallAlert
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TripRoute
import taxi.tap30.passenger.domain.entity.UserMessage
import mvp.ViewStateHolder
import presenter.AnonymousCallCreditPresenter
import resources.ViewIds
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.widget.LoadableButton

class AnonymousCallCreditController : ControllerRouter<AnonymousCallCreditComponent>, AnonymousCallCreditPresenter.View {
    /**
     * The push depends on passengerShareText, which setPriceInfo has set. Both constructors call
     * setPriceInfo, so the push normally happens. The screen is closed in every case.
     */
    override fun navigateToFindingDriver(ride: Ride) {
        if (passengerShareText != null) {
            forcePushControllerIntoParent(FindingDriverController.create(ride, categoryId))
        }
        closeController()
    }

    /**
     * The values are stored before they are drawn, so refreshPriceInfo can draw them again after
     * the view is rebuilt. The text views change only while applicationContext and its resources
     * are non-null. basePrice is stored but not shown.
     */
    override fun updatePriceInfo(balance: String, basePrice: Int, passengerShareText: String) {
        setPriceInfo(balance, passengerShareText, basePrice)
        val context = applicationContext
        context?.let {
            val resources = it.resources
            resources?.let {
                rideCostTextView.text = passengerShareText
                creditTextView.text = it.getString(R.string.price_in_toman, balance)
                // This cost comes from the alert passed at creation, not from the presenter's
                // arguments.
                anonymousCostTextView.text = it.getString(R.string.price_in_toman, anonymousCallAlert.anonymousCallCost.toPersianDigits(true))
            }
        }
    }

    /**
     * Any open dialog is dismissed first, so only one price dialog exists at a time. activity!!
     * means the controller must be attached. Accepting sends the new price to the presenter.
     * Declining and the trailing dismiss callback both close this screen.
     */
    override fun showPriceChangedDialog(oldPrice: Int, newPrice: Int, priceChangeReason: Int) {
        priceChangedDialog?.dismiss()
        priceChangedDialog = PriceChangedDialog.show(activity!!,
                getString(R.string.pricechangedialog_title)!!,
                getString(R.string.pricechangedialog_description)!!,
                oldPrice.toLocalePrice(),
                newPrice.toLocalePrice(),
                getString(R.string.pricechangedialog_decline)!!,
                getString(R.string.ok)!!,
                object : PriceChangedDialog.Listener {
                    override fun onPositiveClicked() {
                        presenter.setRideRequestWithNewPrice(newPrice, priceChangeReason)
                    }

                    override fun onNegativeClicked() {
                        closeController()
                    }
                }, { closeController() })
    }

    override fun showLoading() {
        // The spinner is shown on the inner SmartButton found by ViewIds.button, not on the
        // LoadableButton itself.
        requestButton.findViewById<SmartButton>(ViewIds.button).loadingMode()
    }

    override fun hideLoading() {
        // This restores the same Black mode that onViewCreated sets.
        requestButton.findViewById<SmartButton>(ViewIds.button).enableMode(SmartButton.Mode.Black)
    }

    override fun showError(message: String) {
        // The reference is kept so that onDestroy can dismiss the snack bar.
        errorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
        errorSnackBar?.show()
    }

    internal var errorSnackBar: TopErrorSnackBar? = null
    /**
     * lateinit: onAttach and the price dialog's accept callback call it, so it must be set before
     * the view attaches.
     */
    lateinit var presenter: AnonymousCallCreditPresenter
    /**
     * Driven in this order: initialize in onCreateView, attachView in onAttach, detachView in
     * onDetach, destroy in onDestroy.
     */
    private val presenterLifecycle = PresenterLifecycleDelegate()

    lateinit var anonymousCallAlert: AnonymousCallAlert

    private var presenterFactory: ViewStateHolder<AnonymousCallCreditPresenter>? = null

    lateinit var tripRoute: TripRoute
    @BindView(R.id.textview_ac_title)
    lateinit var titleTextView: TextView

    @BindView(R.id.textview_ac_message)
    lateinit var messageTextView: TextView

    @BindView(R.id.textview_ac_ridecost)
    lateinit var rideCostTextView: TextView

    @BindView(R.id.textview_ac_credit)
    lateinit var creditTextView: TextView

    @BindView(R.id.textview_ac_accost)
    lateinit var anonymousCostTextView: TextView

    @BindView(R.id.btn_request_ride_no_ac)
    lateinit var requestButton: LoadableButton

    @BindView(R.id.constraintLayout_ac_root)
    lateinit var rootLayout: ConstraintLayout

    /**
     * These price fields stay null or zero until setPriceInfo runs. refreshPriceInfo draws nothing
     * while either string is null.
     */
    private var credit: String? = null
    private var passengerShareText: String? = null
    private var basePrice: Int = 0
    private var priceChangedDialog: Dialog? = null

    private val layoutResId = R.layout.controller_anonymouscall_credit

    override val layoutId: Int
        get() = layoutResId


    override fun injectDependencies(component: AnonymousCallCreditComponent) {
        component.inject(this)

    }

    // A controller restored after process death comes back through this constructor, so every
    // value the screen needs is read back from the args that the constructor below fills.
    constructor(bundle: Bundle) : super(bundle) {
        // The keys must match those written by the constructor below. A missing string or place
        // makes !! throw.
        anonymousCallAlert = AnonymousCallAlert(bundle.getInt("anonymousCallCost"),
                UserMessage(bundle.getString("messageTitle")!!, bundle.getString("messageText")!!))
        tripRoute = TripRoute(bundle.getParcelable<Place>("origin")!!, bundle.getParcelableArrayList<Place>("destinations")!!)
        serviceCategoryType = bundle.getString("serviceCategoryType")!!
        categoryId = bundle.getInt("categoryId")
        // Only the values from creation time are in the args. A restored screen shows them until
        // the presenter sends new ones through updatePriceInfo.
        setPriceInfo(bundle.getString("credit")!!, bundle.getString("passengerShareText")!!, bundle.getInt("ridePrice"))
    }

    /**
     * Packs every argument into the Bundle through this(...), so the bundle constructor runs
     * first. The body then assigns the same values again.
     */
    constructor(anonymousCallAlert: AnonymousCallAlert, tripRoute: TripRoute,
                serviceCategoryType: String, credit: String, passengerShareText: String, ridePrice: Int, categoryId: Int) : this(Bundle().apply {
        putInt("anonymousCallCost", anonymousCallAlert.anonymousCallCost)
        putString("messageTitle", anonymousCallAlert.message.title)
        putString("messageText", anonymousCallAlert.message.text)
        putParcelable("origin", tripRoute.origin)
        // The destinations are copied into an ArrayList because putParcelableArrayList accepts
        // only that type.
        putParcelableArrayList("destinations", ArrayList(tripRoute.destinations))
        putString("serviceCategoryType", serviceCategoryType)
        putString("credit", credit)
        putString("passengerShareText", passengerShareText)
        putInt("ridePrice", ridePrice)
        putInt("categoryId", categoryId)
    }) {
        this.anonymousCallAlert = anonymousCallAlert
        this.serviceCategoryType = serviceCategoryType
        this.tripRoute = tripRoute
        this.categoryId = categoryId
        setPriceInfo(credit, passengerShareText, ridePrice)
    }

    lateinit var serviceCategoryType: String
    private var categoryId: Int = 0

    override fun getComponentBuilder(): AnonymousCallCreditComponentBuilder {
        // applicationContext!! throws if the controller is not attached.
        return AnonymousCallCreditComponentBuilder(applicationContext!!)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterLifecycle.attachView(this)
        // The price is requested on every attach, so coming back to this screen asks the presenter
        // again.
        presenter.getPriceFrequency(tripRoute, serviceCategoryType)
    }

    override fun onDestroy() {
        // The presenter is destroyed before super.onDestroy. The snack bar and dialog are
        // dismissed afterwards, so neither outlives the screen.
        presenterLifecycle.destroy(this)
        super.onDestroy()
        if (errorSnackBar != null)
            errorSnackBar!!.dismiss()
        if (priceChangedDialog != null)
            priceChangedDialog!!.dismiss()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        bindAlertMessage()
        refreshPriceInfo()
        // The button starts enabled in Black mode. showLoading and hideLoading switch it later.
        requestButton.findViewById<SmartButton>(ViewIds.button).enableMode(SmartButton.Mode.Black)

    }

    fun setPriceInfo(credit: String, passengerShareText: String, ridePrice: Int) {
        this.passengerShareText = passengerShareText
        this.credit = credit
        basePrice = ridePrice
    }

    /**
     * The price is drawn only when both strings are set. For example, credit "5,000" with share
     * text "12,000" calls updatePriceInfo("5,000", basePrice, "12,000").
     */
    fun refreshPriceInfo() {
        passengerShareText?.let {
            credit?.let { credit -> updatePriceInfo(credit, basePrice, it) }
        }
    }

    @OnClick(R.id.btn_increase_credit)
    fun onIncreaseCreditClicked() {
        // The credit screen is pushed first, then this screen pops itself, so the credit screen
        // stays on the stack.
        openCreditController()
        closeController()
    }

    @OnClick(R.id.textview_ignore_ac)
    fun onIngoreAnonymousCallClicked() {
        ignoreAndRequestRide()
    }

    fun bindAlertMessage() {
        messageTextView.text = anonymousCallAlert.message.text
        titleTextView.text = anonymousCallAlert.message.title
    }

    @OnClick(R.id.btn_cancel_opton)
    fun onBackClicked() {
        closeController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        presenterLifecycle.initialize(this, presenterFactory)
        return view
    }

    override fun onDetach(view: View) {
        presenterLifecycle.detachView()
        super.onDetach(view)
    }

    // Lets every handler in the back stack request the ride, then leaves this screen.
    fun ignoreAndRequestRide() {
        getRouter()?.let { router ->
            val anonymousCallHandlers = router.recursiveBackstack?.map { it.controller() }?.filterIsInstance(AnonymousCallHandler::class.java)
            anonymousCallHandlers?.forEach { it.handleRideRequest() }
        }
        popCurrentController()
    }

    fun openCreditController() {
        // The amount passed is the ride price plus the anonymous call cost, times 10. For example,
        // basePrice 20000 with cost 500 gives (20000 + 500) * 10 = 205000.
        pushController(CreditNavigation.creditControllerFromRidePreview(((basePrice) + anonymousCallAlert.anonymousCallCost) * 10),
                VerticalChangeHandler(false), VerticalChangeHandler(false))
    }

    fun closeController() {
        // Pops this exact controller from the router.
        router.popController(this)
    }
}
