/*
 * Shows the payment gateways passed in through the controller's argument Bundle and lets the user
 * pick one. The secondary constructor packs the amount and the gateway list into the Bundle, and
 * the gateways field reads the list back as soon as the controller is built. onViewCreated calls
 * initView, which inflates one row for each gateway whose type is not NOT_SUPPORTED. Each row's
 * click listener keeps that gateway's index in the full list, passes its payment URL to the target
 * controller and then pops this controller.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.passenger.di.builder.PaymentGatewaysComponentBuilder
import taxi.tap30.passenger.di.component.controller.PaymentGatewaysComponent
import taxi.tap30.passenger.utils.ImageLoader
import taxi.tap30.passenger.ui.base.BaseController
import taxi.tap30.passenger.core.ComponentBuilder
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.PaymentGateway
import taxi.tap30.passenger.domain.entity.PaymentGatewayType

class PaymentGatewaysController : BaseController<PaymentGatewaysComponent> {

    @field:[BindView(R.id.linear_container_gateways)]
    lateinit var gatewaysContainerView: LinearLayout

    @field:[BindView(R.id.textview_title)]
    lateinit var titleTextView: TextView

    private val layoutId = R.layout.controller_payment_gateways

    /**
     * Read once at construction; the !! throws if the Bundle has no ARG_PAYMENT_GATEWAYS entry,
     * for example when built through the Bundle constructor without that key.
     */
    private val gateways: List<PaymentGateway> = args.getParcelableArrayList<PaymentGateway>(ARG_PAYMENT_GATEWAYS)!!

    constructor(amount: Int, gateways: ArrayList<PaymentGateway>) : this(Bundle().apply {
        putInt(ARG_PAYMENT_AMOUNT, amount)
        putParcelableArrayList(ARG_PAYMENT_GATEWAYS, gateways)
    })

    constructor(args: Bundle) : super(args)

    override fun getComponentBuilder(): ComponentBuilder<PaymentGatewaysComponent, *> {
        return PaymentGatewaysComponentBuilder(applicationContext!!)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun initView() {
        ImageLoader.regularFont(titleTextView, applicationContext!!)
        // index counts every gateway, including skipped ones, so it can differ from the row's
        // position: with types [NOT_SUPPORTED, X] the only row is child 0 but its listener holds
        // index 1.
        gateways.forEachIndexed { index, paymentGateway ->
            if (paymentGateway.type != PaymentGatewayType.NOT_SUPPORTED) {
                // Inflated with a null parent and attachToRoot false, so the row stays detached
                // until addView below adds it to the container.
                val gatewayView = LayoutInflater.from(applicationContext).inflate(R.layout.item_payment_gateway_row, null, false)
                gatewayView.findViewById<TextView>(R.id.textview_gateway_title).text = paymentGateway.name
                ImageLoader.mediumFont(gatewayView.findViewById(R.id.textview_gateway_title), applicationContext!!, "fa")
                Glide.with(applicationContext!!)
                        .load(paymentGateway.imageUrl)
                        .into(gatewayView.findViewById(R.id.imageview_gateway_logo) as ImageView)
                gatewayView.setOnClickListener(GatewayClickListener(index))
                gatewaysContainerView.addView(gatewayView)
            }
        }
    }

    fun closeController() {
        router.popController(this)
    }

    /**
     * A tap on the root background dismisses the list the same way a completed selection does.
     */
    @OnClick(R.id.coordinator_root)
    fun onBackgroundClicked() {
        closeController()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initView()
    }

    /**
     * selectedIndex is a child position in the container, not a gateway-list index. Only that
     * row's progress bar becomes visible and every other row's bar is hidden. An index outside the
     * child range hides all of them.
     */
    fun showLoading(selectedIndex: Int) {
        for (i in 0 until gatewaysContainerView.childCount) {
            if (i == selectedIndex) {
                gatewaysContainerView.getChildAt(i).findViewById<MaterialProgressBar>(R.id.progressbar_gateway).visibility = View.VISIBLE
            } else {
                gatewaysContainerView.getChildAt(i).findViewById<MaterialProgressBar>(R.id.progressbar_gateway).visibility = View.GONE
            }
        }
    }

    override fun injectDependencies(component: PaymentGatewaysComponent) {
        component.inject(this)
    }

    companion object {

        const val ARG_PAYMENT_AMOUNT = "ARG_PAYMENT_AMOUNT"

        const val ARG_PAYMENT_GATEWAYS = "ARG_PAYMENT_GATEWAYS"
    }

    interface PaymentViewNavigator {

        fun navigateToPaymentView(url: String)
    }

    /**
     * targetController must implement PaymentViewNavigator, or the cast throws ClassCastException
     * on click. The listener navigates first and pops this controller afterwards.
     */
    inner class GatewayClickListener(private val clickedIndex: Int) : View.OnClickListener {
        override fun onClick(v: View) {

            (targetController as PaymentViewNavigator).navigateToPaymentView(gateways[clickedIndex].paymentUrl)
            this@PaymentGatewaysController.closeController()

        }
    }
}
