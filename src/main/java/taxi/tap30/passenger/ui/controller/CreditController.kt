/*
 * Runs the credit top-up screen as a Conductor controller: it shows the user's balance, lets them
 * type or pick a charge amount, and hands payment to CreditPresenter, which answers through the
 * CreditPresenter.View callbacks here. A PresenterDelegate ties the presenter to the controller:
 * it is initialized in onCreateView, attached in onAttach, detached in onDetach and destroyed in
 * onDestroy. On pay, the presenter replies in one of three ways: it opens a gateway list
 * (PaymentGatewaysController with this as target), it starts BankResultActivity for a result, or
 * it reports an error. Stored credit and displayed money are converted through the shared
 * creditExchangeRate, and requiredCredit sets the amount the field is filled with. The in-ride tip
 * section is toggled by showTip and hideTip, and tip edits go to the hosting activity.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import app.common.core.util.KeyBoardListener
import ui.safeclick.setSafeOnClickListener
import app.common.core.util.view.visible
import app.common.passenger.analytics.flurry.AnalyticsAgent
import app.common.passenger.di.builder.CreditComponentBuilder
import app.common.passenger.di.component.credit.CreditComponent
import app.common.passenger.format.toLocaleDigits
import app.common.passenger.inject.ComponentBuilder
import app.android.ext.getStringLocale
import app.common.passenger.presentation.payment.PaymentViewModel
import app.common.passenger.presentation.payment.tip.InRideTipDialogHost
import app.common.passenger.presentation.payment.tip.InRideTipViewModel
import app.common.passenger.presenter.CreditPresenter
import app.common.passenger.ui.base.BaseController2
import app.common.passenger.ui.base.pushController
import app.common.passenger.ui.delegate.PresenterDelegate
import app.common.passenger.ui.navigation.animation.ControllerAnimation
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.google.android.material.button.MaterialButton
import i.f.a.j.b
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import taxi.tap30.core.ui.CreditIncreaseAmount
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.core.ui.snackbar.TopSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.PaymentGateway
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.ui.widget.CreditEditText
import taxi.tap30.passenger.ui.widget.LoadableButton
import taxi.tap30.passenger.ui.widget.TutorialView

/**
 * Acts as the presenter's view and as the navigator that the gateway controller calls back through
 * targetController.
 */
class CreditController : BaseController2<CreditComponent>, CreditPresenter.View,
    PaymentGatewaysController.PaymentViewNavigator {

    /**
     * Bundle argument keys read by the Bundle constructor; the TORVAVEX flag is checked before the
     * RIDE_UTIL flag, so it wins when both are set.
     */
    companion object {
        const val ARG_FROM_RIDE_UTIL = "ARG_FROM_RIDE_UTIL"
        const val ARG_SUGGESTED_PRICE = "ARG_SUGGESTED_PRICE"
        const val ARG_FROM_TORVAVEX = "ARG_FROM_TORVAVEX"
        const val ARG_ADDITIONAL_REQUIRED_CREDIT = "ARG_ADDITIONAL_REQUIRED_CREDIT"
    }

    /**
     * Bound to the pay button in onViewCreated and released in dispose.
     */
    internal val keyBoardButton: KeyBoardListener = KeyBoardListener()

    @BindView(R.id.credit_toolbar)
    internal lateinit var creditToolbar: Toolbar

    @BindView(R.id.credit_edit_text)
    internal lateinit var creditEditText: CreditEditText

    @BindView(R.id.credit_amount_need_to_charge) lateinit var creditAmountNeedsToCharge: TextView

    @BindView(R.id.credit_tutorial_view)
    lateinit var creditTutorialView: TutorialView

    @BindView(R.id.current_credit)
    internal lateinit var currentCreditTextView: TextView

    @BindView(R.id.credit_header_history_button)
    lateinit var creditHeaderHistoryButton: MaterialButton

    @BindView(R.id.credit_increase_amount)
    internal lateinit var creditIncreaseAmount: CreditIncreaseAmount

    @BindView(R.id.root_layout)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.in_ride_add_tip_container)
    lateinit var gallaRoAddTipLayout: FrameLayout

    @BindView(R.id.credit_pay_button)
    internal lateinit var paymentSmartButton: LoadableButton

    @BindView(R.id.in_ride_current_tip_container)
    lateinit var gallaRoEditTipLayout: ConstraintLayout

    @BindView(R.id.in_ride_container)
    lateinit var gallaRoTipContainer: ConstraintLayout

    @BindView(R.id.in_ride_current_tip) lateinit var gallaRoCurrentTipText: TextView

    @Inject internal lateinit var creditPresenter: CreditPresenter

    @Inject lateinit var flurryAgent: AnalyticsAgent

    /**
     * Runs for both constructors. The owner lambda casts activity, so if it runs while activity is
     * null or isn't a ViewModelStoreOwner, the cast throws.
     */
    init {
        // Resolves the view models shared through the hosting activity
        val tipKoin = r.c.c.d.a.get().koin
        r.c.b.a.b.injectViewModel(
            tipKoin,
            r.c.b.a.a(
                InRideTipViewModel::class, this, tipKoin.defaultScope, null,
                { activity as ViewModelStoreOwner }, null
            )
        )
        // Same resolution as above, for PaymentViewModel, with its own koin lookup.
        val paymentKoin = r.c.c.d.a.get().koin
        r.c.b.a.b.injectViewModel(
            paymentKoin,
            r.c.b.a.a(
                PaymentViewModel::class, this, paymentKoin.defaultScope, null,
                { activity as ViewModelStoreOwner }, null
            )
        )
    }

    @LayoutRes
    override val layoutId: Int = R.layout.controller_credit

    /**
     * Multiplies every stored credit value by the received rate and truncates it, e.g. amount 5000
     * at rate 10 shows 50000, grouped with thousands separators for the getStringLocale locale.
     */
    override fun setCreditInfo(creditData: CreditData) {

        val amount = creditData.amount
        creditExchangeRate = creditData.creditExchangeRate
        val numberFormat =
            String.format(Locale(getStringLocale()), "%,d", (amount * creditExchangeRate).toInt())

        // Fills the field again because onAttach may have filled it with the default rate before
        // the real one arrived, e.g. requiredCredit 300 at rate 10 gives 3000.
        if (requiredCredit > 0) {
            creditEditText.setText((requiredCredit * creditExchangeRate).toLong().toString())
        }

        currentCreditTextView.text =
            resources!!.getString(
                R.string.credit_current_credit_text,
                numberFormat
            )

        val convertedList = ArrayList<Int>(creditData.suggestedCharges.size)

        // Suggested charges go through the same conversion, so the chips and the field share one
        // unit.
        for (credit in creditData.suggestedCharges)
            convertedList.add((credit * creditExchangeRate).toInt())

        creditIncreaseAmount.setSuggestedCharges(convertedList, getStringLocale())
        creditIncreaseAmount.visible()
    }

    /**
     * Takes the button out of loading mode so the user can press pay again.
     */
    override fun showNetworkError(error: String?) {
        paymentSmartButton.findViewById<SmartButton>(R.id.button).enableMode(SmartButton.ButtonMode.Primary)
        showPaymentError(error)
    }

    /**
     * A null message shows nothing; the snackbar is kept so hideError and dispose can dismiss it,
     * and only the latest one is kept.
     */
    override fun showPaymentError(error: String?) {
        error?.let {
            errorSnackBar = TopErrorSnackBar.make(rootLayout, error, false)
            errorSnackBar?.show()
        }
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    /**
     * The amount is formatted with toLocaleDigits before it goes into the string resource.
     */
    override fun showNeedsToChargeAmount(amountNeedsToCharge: Int) {

        creditAmountNeedsToCharge.visibility = View.VISIBLE

        val amountText = amountNeedsToCharge.toLocaleDigits(true)
        creditAmountNeedsToCharge
            .text = creditAmountNeedsToCharge
            .context.getString(R.string.credit_amount_necessary_for_transaction, amountText)
    }

    /**
     * Required amount in stored credit units; 0 means the field is not filled. Only the Bundle
     * constructor sets it.
     */
    private var requiredCredit = 0

    /**
     * Leaves requiredCredit at 0.
     */
    constructor()

    constructor(
        bundle: Bundle
    ) : super(bundle) {

        if (args.getBoolean(ARG_FROM_TORVAVEX))
            requiredCredit = args.getInt(ARG_ADDITIONAL_REQUIRED_CREDIT)
        else if (args.getBoolean(ARG_FROM_RIDE_UTIL))
            requiredCredit = args.getInt(ARG_SUGGESTED_PRICE)
    }

    /**
     * Matched in onActivityResult to recognise the bank activity's result.
     */
    private val bankRequestCode = 11
    private var errorSnackBar: TopErrorSnackBar? = null

    /**
     * applicationContext!! throws if the controller isn't attached to a context yet.
     */
    override fun getComponentBuilder(): ComponentBuilder<CreditComponent, *> =
        CreditComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: CreditComponent) {
        component.injectTo(this)
    }

    /**
     * Always consumes back by popping this controller itself.
     */
    override fun handleBack(): Boolean {
        router.popController(this)
        return true
    }

    /**
     * Default rate until setCreditInfo replaces it; onAttach uses whichever value is current.
     */
    private var creditExchangeRate = 10f

    /**
     * Listeners are bound again on every attach. The presenter is asked to show the tutorial only
     * once injection has set it, so an attach before injection skips it.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterDelegate.attachView(this)
        if (::creditPresenter.isInitialized) {
            creditPresenter.showTutorial()
        }
        if (requiredCredit > 0) {
            creditEditText.setText((requiredCredit * creditExchangeRate).toLong().toString())
        }
        (paymentSmartButton.findViewById(R.id.button) as SmartButton).enableDetectorListener(
            creditEditText.editText!!
        )
        // A picked suggestion is written into the field as text, which runs the field's
        // onTextChanged handler.
        creditIncreaseAmount.setListener {
            creditEditText.setText(it.toString())
        }
        creditIncreaseAmount.enableButtonDetectorListener(creditEditText.editText!!)
        creditToolbar.setNavigationOnClickListener {
            handleBack()
        }
        creditTutorialView.setClickUnit { hideTutorial() }
        // The safe click listener guards against repeated pushes of the history screen.
        creditHeaderHistoryButton.setSafeOnClickListener {
            pushController(CreditHistoryController(), b(false), b())
        }
    }

    private var presenterDelegate = PresenterDelegate()

    /**
     * Kept nullable and exposed as a field for injection, then handed to the delegate in
     * onCreateView.
     */
    @Inject
    @JvmField
    var creditPresenterProvider: Provider<CreditPresenter>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // The delegate is initialized after super inflates the view, so injection must have set
        // the provider by then.
        return super.onCreateView(inflater, container).also {
            presenterDelegate.initialize(this, creditPresenterProvider)
        }
    }

    fun hideTutorial() {
        creditTutorialView.visibility = View.GONE
    }

    override fun onDestroy() {
        presenterDelegate.destroy(this)
        super.onDestroy()
    }

    override fun onDetach(view: View) {
        presenterDelegate.detachView()
        super.onDetach(view)
    }

    /**
     * Resets the button like showNetworkError and shows the below-minimum message.
     */
    override fun belowMinimumCreditCharge() {
        paymentSmartButton.findViewById<SmartButton>(R.id.button).enableMode(SmartButton.ButtonMode.Primary)
        showPaymentError(getString(R.string.below_minimum_credit_charge))
    }

    override fun showTutorial() {
        creditTutorialView.visibility = View.VISIBLE
    }

    /**
     * The amount is read from the field at this moment, and the same animation is used for push
     * and pop.
     */
    override fun navigateToGateWays(gateways: List<PaymentGateway>) {
        paymentSmartButton.findViewById<SmartButton>(R.id.button).enableMode(SmartButton.ButtonMode.Primary)
        val amount = creditEditText.textValue
        val paymentGatewaysController = PaymentGatewaysController(amount, ArrayList(gateways))
        paymentGatewaysController.targetController = this@CreditController

        pushController(
            paymentGatewaysController,
            ControllerAnimation(2131364194, 2131362864),
            ControllerAnimation(2131364194, 2131362864)
        )
    }

    override fun showPaymentLoading() {
    }

    /**
     * The URL travels as BankResultActivity.EXTRA_TOKEN; the outcome comes back to
     * onActivityResult under bankRequestCode.
     */
    override fun navigateToPaymentView(url: String) {
        val bankWebViewIntent = Intent(activity, BankResultActivity::class.java)
            .putExtra(BankResultActivity.EXTRA_TOKEN, url)

        bankWebViewIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        startActivityForResult(bankWebViewIntent, bankRequestCode)
    }

    /**
     * Not stored in errorSnackBar, so hideError doesn't dismiss it.
     */
    fun showSuccessSnackBar() {
        TopSnackBar.make(rootLayout, R.string.credit_pay_button_hint, 0, false)
            .setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext!!,
                    R.color.green_success
                )
            )
            .setTextColor(Color.WHITE)
            .show()
    }

    /**
     * A null intent skips all handling. With RESULT_OK and extra_should_update true, credit and
     * ride change are reloaded and the field is cleared. With RESULT_OK but no flag, the intent's
     * action text is shown as the error. Any other result code shows the generic bill error. super
     * is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        intent?.also {
            if (requestCode == bankRequestCode) {
                // Payment succeeded
                if (resultCode == Activity.RESULT_OK) {
                    if (intent.getBooleanExtra("extra_should_update", false)) {
                        showSuccessSnackBar()
                        creditPresenter.apply {
                            getUserCredit()
                            getRideChange()
                        }
                        creditEditText.setText("")
                    } else {
                        showPaymentError(intent.action)
                    }
                } else {
                    showPaymentError(getString(R.string.error_paying_bill))
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Does nothing if the activity isn't an InRideTipDialogHost.
     */
    @OnClick(R.id.in_ride_tip_edit_icon)
    fun onEditTipClicked() {
        (activity as? InRideTipDialogHost)?.showInRideTipDialog()
    }

    /**
     * Opens the same dialog as the edit icon.
     */
    @OnClick(R.id.credit_add_tip_button)
    fun onAddTipClicked() {
        (activity as? InRideTipDialogHost)?.showInRideTipDialog()
    }

    @OnClick(R.id.credit_pay_button)
    fun onPayClicked() {
        // Loading mode stays until the presenter answers with an error callback or
        // navigateToGateWays.
        paymentSmartButton.findViewById<SmartButton>(R.id.button).loadingMode()
        hideKeyboard()
        creditEditText.textValue.toString()
        creditPresenter.onPayClicked(creditEditText.textValue)
    }

    /**
     * Hides the keyboard only when this controller is popped off; other change types do nothing.
     */
    override fun onChangeStarted(
        changeHandler: ControllerChangeHandler,
        changeType: ControllerChangeType
    ) {
        super.onChangeStarted(changeHandler, changeType)

        when (changeType) {
            ControllerChangeType.POP_EXIT -> {
                hideKeyboard()
            }
            else -> {
            }
        }
    }

    override var mustRevertStatusBarState: Boolean = false
    /**
     * The button starts in loading mode and is tied to keyboard visibility before the text
     * listener is set.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        paymentSmartButton.findViewById<SmartButton>(R.id.button)
            .also { smartButton ->
                keyBoardButton.listenToKeyBoard(
                    smartButton,
                    rootLayout,
                    activity!!
                )
            }
            .loadingMode()

        flurryAgent.onCreditPageOpened()

        // Any edit clears the chip selection. A positive value becomes part of the button label,
        // e.g. 5000 gives the pay label, then 5000, then the currency, and zero falls back to the
        // plain label.
        creditEditText.onTextChanged = {
            creditIncreaseAmount.deselectAll()
            if (creditEditText.textValue > 0)
                paymentSmartButton.text =
                    "${getString(R.string.credit_pay_button)} ${creditEditText.getText()} ${getString(R.string.currency)}"
            else
                paymentSmartButton.text =
                    getString(R.string.credit_pay_button)!!
        }
    }

    /**
     * Releases the button, the amount chips, the keyboard listener and any error snackbar after
     * super.dispose.
     */
    override fun dispose() {
        super.dispose()
        paymentSmartButton.findViewById<SmartButton>(R.id.button).dispose()
        creditIncreaseAmount.dispose()
        keyBoardButton.dispose()
        errorSnackBar?.dismiss()
    }

    override fun hideNeedsToChargeAmount() {
        creditAmountNeedsToCharge.visibility = View.GONE
    }

    /**
     * UNTIPPED shows the add layout, and PENDING shows the edit layout. For any other status, both
     * inner layouts keep their previous visibility.
     */
    override fun showTip(tipping: TippingInfo) {
        gallaRoTipContainer.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                (activity as? InRideTipDialogHost)?.showInRideTipDialog()
            }
        }

        if (tipping.tip.status == TipStatus.UNTIPPED) {
            gallaRoAddTipLayout.visibility = View.VISIBLE
            gallaRoEditTipLayout.visibility = View.GONE

        } else if (tipping.tip.status == TipStatus.PENDING) {
            gallaRoAddTipLayout.visibility = View.GONE
            gallaRoEditTipLayout.visibility = View.VISIBLE
            // E.g. a tip of 20 at currency rate 10 shows 200 followed by the currency text; a null
            // amount leaves the old text.
            tipping.tip.amount?.let {
                gallaRoCurrentTipText.text =
                        (it.toInt() * tipping.currency.currencyExchangeRate).toInt()
                            .toLocaleDigits(true) + " " + tipping.currency.text
            }
        }
    }

    /**
     * Hides the whole tip section, inner layouts included.
     */
    override fun hideTip() {
        gallaRoTipContainer.visibility = View.GONE
    }
}
