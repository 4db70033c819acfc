/*
 * Shows a finished ride's summary (payment, cost, discount, waiting charge, driver avatar) and
 * lets the passenger choose a star rating, which opens the full rating screen. The presenter fills
 * the view through showRideInfo, showDriverAvatar and showError, and calls showRatingPage when a
 * rating is picked. The bundle stored under "deepBundle" in the arguments is read only when a
 * rating is chosen, so updateDeepBundle can replace it at any time before that. The MVP delegate
 * binds the presenter from onCreateView until onDestroy and attaches the view only while the
 * controller is attached.
 */
package taxi.tap30.passenger.ui.controller

import imageloader.ImageLoader

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import component.RateRideComponent

import butterknife.BindView

import de.hdodenhof.circleimageview.CircleImageView

import di.ComponentBuilder

import drawables.DrawableHelper

import app.android.ext.LocaleProvider as LocaleHelper

import presenter.RateRideInfoPresenter

import io.github.inflationx.calligraphy3.TypefaceUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import extensions.NumberFormatter
import extensions.ViewUtils

import base.BaseController
import base.ControllerRouter

import mvp.DrawerLocker
import mvp.MvpDelegate

import taxi.tap30.core.ui.FancyToolbar
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.ui.animation.transition.RateRideChangeHandler
import taxi.tap30.passenger.ui.widget.ratetrip.RateTripView

import statusbar.StatusBarStyler

import componentbuilder.RateRideComponentBuilder

import viewmodel.RateRideInfoViewModel

import viewstate.ViewStateHolder

class RateRideInfoController(bundle: Bundle) : BaseController<RateRideComponent>(bundle),
    RateRideInfoPresenter.RateRideInfoView,
    DrawerLocker {

    /**
     * Set to true so that the navigation drawer stays locked while this screen is shown.
     */
    override var lockDrawer: Boolean = true
    @BindView(R.id.layout_raterideinfo)
    lateinit var infoLayout: ViewGroup

    @BindView(R.id.textview_raterideinfo_rateto)
    lateinit var rateToTextView: TextView

    @BindView(R.id.textview_raterideinfo_wait)
    lateinit var waitTextView: TextView

    @BindView(R.id.textview_raterideinfo_waittext)
    lateinit var waitTextTextView: TextView

    @BindView(R.id.textview_raterideinfo_cost)
    lateinit var rideCostTextView: TextView

    @BindView(R.id.textview_raterideinfo_payment)
    lateinit var paymentTextView: TextView

    @BindView(R.id.textview_raterideinfo_discount)
    lateinit var discountTextView: TextView

    @BindView(R.id.ratetripview_raterideinfo_info)
    lateinit var infoRateTripView: RateTripView

    @BindView(R.id.framelayout_raterideinfo_progress)
    lateinit var progressLayout: FrameLayout

    @BindView(R.id.fancytoolbar_raterideinfo)
    lateinit var ratingToolbar: FancyToolbar

    @BindView(R.id.imageview_raterideinfo_driveravatar)
    lateinit var avatarImageView: CircleImageView

    @BindView(R.id.framelayout_ratetripquestioninfo_root)
    lateinit var rootLayout: FrameLayout

    /**
     * Holds only the most recent error bar, because each showError call replaces it; hideError and
     * dispose dismiss only that one.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    /**
     * Set by the component during injectDependencies; touch events on the rating view call into
     * it.
     */
    lateinit var presenter: RateRideInfoPresenter

    override fun injectDependencies(rateRidComponent: RateRideComponent) {
        rateRidComponent.injectTo(this)
    }


    /**
     * The rating listener and the accessibility swap are set up before super.onViewCreated runs.
     */
    override fun onViewCreated(view: View) {
        StatusBarStyler.zero(activity)
            .translucent(true)
            .lightStatusBarTint()
            .dawn()

        infoRateTripView.apply {
            setOnRateClickListener(object : RateTripView.RateClickListener {
                override fun onRateClicked(rating: Int, event: MotionEvent) {
                    presenter.onRateClicked(rating)
                }
            })
        }

        // When any accessibility service is on, the custom rating view is hidden and plain buttons
        // are added in its place.
        val accessibilityManager =
            activity!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // With accessibility enabled, the rating view is replaced by plain buttons
        if (accessibilityManager.isEnabled) {
            var rateTripView = view.findViewById<RateTripView>(R.id.ratetripview_raterideinfo_info)
            ViewUtils.setVisible(rateTripView, false)
            addAccessibilityButtons(view)
        }

        super.onViewCreated(view)
    }


    /**
     * A new builder is made on each read, and it needs applicationContext to be non-null.
     */
    override val componentBuilder: ComponentBuilder<RateRideComponent, *>
        get() {
            return RateRideComponentBuilder(applicationContext!!)
        }

    override fun getLayoutId(): Int {
        return R.layout.controller_raterideinfo
    }

    /**
     * The same change handler is passed for the push and the pop, so both directions animate
     * between the info rating view and the rating screen's rating layout, keyed by the chosen star
     * count.
     */
    override fun showRatingPage(stars: Int) {
        ControllerRouter.pushController(
            this,
            RateRideController.create(args.getBundle("deepBundle"), stars),
            RateRideChangeHandler(R.id.ratetripview_raterideinfo_info, R.id.layout_rateride_rating, stars),
            RateRideChangeHandler(R.id.ratetripview_raterideinfo_info, R.id.layout_rateride_rating, stars)
        )
    }


    override fun showRideInfo(rateRideInfoViewModel: RateRideInfoViewModel) {
        // Color.parseColor throws IllegalArgumentException if the colour string can't be parsed.
        paymentTextView.setTextColor(Color.parseColor(rateRideInfoViewModel.paymentTextColor))
        paymentTextView.text = rateRideInfoViewModel.paymentText



        rateToTextView.text = resources?.getString(R.string.rateride_recomenddrivertofriends)

        // An empty waiting price hides both waiting rows. Otherwise waitingTime is read as minutes
        // and shown as a clock value.
        if (rateRideInfoViewModel!!.waitingTimePrice.equals("")) {
            waitTextView.visibility = View.GONE
            waitTextTextView.visibility = View.GONE
        } else {
            val waitingTime = rateRideInfoViewModel!!.waitingTime.toString()

            waitTextView.text = rateRideInfoViewModel!!.waitingTimePrice
            val lang = LocaleHelper.getStringLocale()
            // The time zone is looked up by the language string. Java's TimeZone returns GMT for
            // an ID it doesn't recognise, and in that case the duration formats directly: 75
            // minutes becomes 4,500,000 ms, shown as "01:15".
            var sdf = SimpleDateFormat("HH:mm", Locale(lang))
            sdf.timeZone = TimeZone.getTimeZone(lang)
            val mFormattedTime = sdf.format(Date(rateRideInfoViewModel!!.waitingTime * 60 * 1000L))
            waitTextTextView.text =
                resources!!.getString(R.string.raterideinfo_wait, mFormattedTime)
        }

        rideCostTextView.text = rateRideInfoViewModel.tripPrice
        discountTextView.text = rateRideInfoViewModel.discount

    }

    /**
     * Replaces the bundle that showRatingPage will pass on. Calling this after the rating screen
     * has been pushed has no effect on that screen.
     */
    fun updateDeepBundle(bundle: Bundle) {
        args.putBundle("deepBundle", bundle)
    }

    private var presenterFactory: ViewStateHolder<RateRideInfoPresenter>? = null

    private var mvpDelegate: MvpDelegate = MvpDelegate()

    /**
     * Each call builds a new bar on rootLayout, so a second error shown before hideError leaves
     * the earlier bar untracked.
     */
    override fun showError(error: String) {
        errorSnackBar = TopErrorSnackBar.make(rootLayout, error, true)
        errorSnackBar?.show()
    }

    override fun hideError() {
        errorSnackBar?.dismiss()
    }

    /**
     * Base64 flag 0 is DEFAULT. The decoded bytes are loaded as a bitmap straight into the
     * circular avatar view.
     */
    override fun showDriverAvatar(avatar: String) {
        val imageBytes = Base64.decode(avatar, 0)
        ImageLoader.with(activity!!)
            .load(imageBytes)
            .asBitmap()
            .into(avatarImageView)
    }

    /**
     * Releases the rating view and any visible error bar before the base class tears down.
     */
    override fun dispose() {
        infoRateTripView.dispose()
        errorSnackBar?.dismiss()
        super.dispose()
    }

    /**
     * The presenter sees the view only after the base attach has completed, and it loses the view
     * before the base detach.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        mvpDelegate.attachView(this)
    }

    override fun onDetach(view: View) {
        mvpDelegate.detachView()
        super.onDetach(view)
    }

    /**
     * The delegate is set up only after the base class has inflated the layout. presenterFactory
     * is never assigned in this class, so it is passed as null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        mvpDelegate.initialize(this, presenterFactory)
        return view
    }

    /**
     * The delegate is destroyed before the base controller runs its own destroy logic.
     */
    override fun onDestroy() {
        mvpDelegate.destroy(this)
        super.onDestroy()
    }

    /**
     * Does nothing if the layout has no accessibility_rate_view.
     */
    fun addAccessibilityButtons(view: View) {
        val rate_view = view.findViewById<LinearLayout>(R.id.accessibility_rate_view)
        if (rate_view != null) {

            // Adds eleven buttons, from 10 down to 0, so the highest rating appears first in the
            // row.
            for (i in 10 downTo 0) {
                val accessibilitybutton = Button(rate_view.context)
                accessibilitybutton.typeface =
                    TypefaceUtils.load(rate_view.context.resources.assets, "fonts/IRANSans.ttf")
                // A zero width with weight 1 makes all eleven buttons share the row's width
                // equally.
                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                params.setMargins(2, 2, 2, 2)
                accessibilitybutton.layoutParams = params
                accessibilitybutton.text = NumberFormatter.toLocaleDigits(i, false)
                accessibilitybutton.background =
                    DrawableHelper.getDrawable(accessibilitybutton.context,R.drawable.rate_accessiblity_item)
                // The content description is the plain number, while the visible text uses locale
                // digits.
                accessibilitybutton.contentDescription = i.toString()
                accessibilitybutton?.setOnClickListener(
                    RatingClickListener(
                        i,
                        rate_view,
                        this
                    )
                )

                rate_view.addView(accessibilitybutton)
            }
        }
    }

    /**
     * Each button gets its own listener instance carrying its rating value, and a click goes
     * straight to showRatingPage with that value, bypassing the presenter.
     */
    class RatingClickListener(
        private val rating: Int,
        rate_view: LinearLayout,
        private val controller: RateRideInfoController
    ) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            controller.showRatingPage(rating)
        }
    }

    companion object {
        /**
         * A null deepBundle is stored as is, and showRatingPage then passes null on to
         * RateRideController.create.
         */
        fun create(deepBundle: Bundle? = null): RateRideInfoController {
            return RateRideInfoController(Bundle().apply {
                putBundle("deepBundle", deepBundle)
            })
        }
    }
}
