/*
 * Shows a referral message and code, and offers four share buttons whose choice ReferralPresenter
 * turns into a channel call back on this view. The presenter pushes text through
 * setReferralMessage and updateReferralCodeText, and calls sendEmail, shareGeneral, sendTelegram
 * or sendText. PresenterLifecycleHelper ties the presenter to the controller: it is initialized in
 * onCreateView, attached in onAttach, detached in onDetach and destroyed in onDestroy.
 * isSharingActive blocks repeated share taps. A click clears the flag, and it comes back only
 * after a failed launch, the Telegram-missing toast, or the activity resuming.
 */
package taxi.tap30.passenger.ui.controller

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.OnClick
import mvp.provider.PresenterProvider
import taxi.tap30.passenger.R
import taxi.tap30.passenger.di.builder.ReferralComponentBuilder
import taxi.tap30.passenger.di.component.controller.ReferralComponent
import taxi.tap30.passenger.utils.AppUtils
import taxi.tap30.passenger.utils.ToastUtils
import taxi.tap30.passenger.presenter.ReferralPresenter
import taxi.tap30.passenger.ui.base.BaseController2
import taxi.tap30.passenger.ui.helper.PresenterLifecycleHelper
import taxi.tap30.passenger.core.ComponentBuilder

class ReferralController : BaseController2<ReferralComponent>(), ReferralPresenter.View {

    private val layoutId = R.layout.controller_referral
    /**
     * A lifecycle helper that manages the presenter based on the controller's lifecycle events.
     */
    private val lifecycleHelper = PresenterLifecycleHelper()
    /**
     * A provider of [ReferralPresenter] property.
     */
    private var presenterProvider: PresenterProvider<ReferralPresenter>? = null
    /**
     * The presenter that empowers this view to do the magic.
     */
    lateinit var presenter: ReferralPresenter
    @field:[BindView(R.id.text_view_share_for_friend)]
    lateinit var referralText: TextView
    @field:[BindView(R.id.toolbar)]
    lateinit var toolbar: Toolbar
    @field:[BindView(R.id.text_view_referral_code)]
    lateinit var referralCodeTextView: TextView
    /**
     * True means a share click is accepted; onClickShareOption sets it to false before calling the
     * presenter.
     */
    private var isSharingActive = true
    /**
     * Sent to the presenter with every share click; it stays empty until setReferralMessage has
     * run.
     */
    private var shareText = ""

    override fun getComponentBuilder(): ComponentBuilder<ReferralComponent, *> {
        return ReferralComponentBuilder(applicationContext!!)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The message goes to the body text and the title to the toolbar, while preferredChannelText
     * is only stored for the next share click.
     */
    override fun setReferralMessage(referralTitle: String, message: String, preferredChannelText: String) {
        referralText.text = message
        toolbar.title = referralTitle
        shareText = preferredChannelText
    }

    override fun updateReferralCodeText(referralCode: String) {
        referralCodeTextView.text = referralCode
    }

    override fun injectDependencies(component: ReferralComponent) {
        component.injectTo(this)
    }

    override fun onViewCreated(view: View) {
        bindReferralHistory()
        
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener {
            popCurrentController()
        }
    }

    fun bindReferralHistory() {

    }

    /**
     * Called on start up to attach this view to the lifecycle helper.
     */
    public override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleHelper.attachView(this)
    }

    /**
     * Initializes the lifecycle helper with the [presenterProvider].
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // Runs after the layout is inflated, so the helper is set up with the provider before
        // onAttach attaches the view.
        lifecycleHelper.initialize(this, presenterProvider)
        return view
    }



    /**
     * Called on tear down to release the lifecycle helper.
     */
    public override fun onDestroy() {
        lifecycleHelper.destroy(this)
        super.onDestroy()
    }

    /**
     * Called to detach the view from the lifecycle helper.
     */
    public override fun onDetach(view: View) {
        lifecycleHelper.detachView()
        super.onDetach(view)
    }

    override fun sendEmail(summary: String) {
        val email = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the chooser to mail-capable apps. If no activity can take
        // the intent, the flag is reset so another option can be tried.
        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_TEXT, summary)
        try {
            startActivity(Intent.createChooser(email, getString(R.string.promo_message_email)))
        } catch (ex: android.content.ActivityNotFoundException) {
            isSharingActive = true
        }
    }

    override fun shareGeneral(summary: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_link_text))
        share.putExtra(Intent.EXTRA_TEXT, summary)
        // Nothing here catches a launch failure, so the flag stays false until onActivityResumed
        // sets it again.
        startActivity(Intent.createChooser(share, getString(R.string.promo_message_share)))

    }

    override fun sendTelegram(summary: String) {
        // The share goes straight to the Telegram package only when it is installed. Otherwise a
        // hint toast is shown, and the flag is reset in the toast's callback.
        if (AppUtils.isAppAvailable(applicationContext!!, "org.telegram.messenger")) {
            val telegramIntent = Intent(Intent.ACTION_SEND)
            telegramIntent.type = "text/plain"
            telegramIntent.setPackage("org.telegram.messenger")
            telegramIntent.putExtra(Intent.EXTRA_TEXT, summary)
            startActivity(Intent.createChooser(telegramIntent, getString(R.string.promo_message_telegram)))
        } else {
            getString(R.string.telegram_installation_hint)?.let {
                ToastUtils.makeShortToast(it, applicationContext!!) { isSharingActive = true }
            }
        }
    }

    override fun sendText(summary: String) {
        // An smsto: URI with no number opens a messaging app with the body prefilled from sms_body
        // and leaves the recipient to the user.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
        smsIntent.putExtra("sms_body", summary)
        try {
            startActivity(smsIntent)
        } catch (ex: android.content.ActivityNotFoundException) {
            isSharingActive = true
        }
    }

    @OnClick(R.id.linear_share_email, R.id.linear_share_general,R.id.linear_share_telegram,R.id.linear_share_message)
    fun onClickShareOption(view:View){
        if(isSharingActive) {
            isSharingActive = false
            // The clicked view's tag is compared with string resources to choose the option, and a
            // tag matching none of them falls back to GENERAL. The tag must be non-null, or the !!
            // throws.
            presenter.onShareOptionClicked(when (view.tag!!) {
                getString(2131952487) -> {
                    ReferralPresenter.ShareOption.GENERAL
                }
                getString(R.string.telegram) -> {
                    ReferralPresenter.ShareOption.TELEGRAM
                }
                getString(R.string.form_email) -> {
                    ReferralPresenter.ShareOption.EMAIL
                }
                getString(R.string.message) -> {
                    ReferralPresenter.ShareOption.MESSAGE
                }
                else -> {
                    ReferralPresenter.ShareOption.GENERAL
                }
            }, shareText)
        }
    }

    @OnClick(R.id.text_view_referral_code)
    fun onReferralCodeClicked() {
        // The cast throws if applicationContext is null, because a null result cannot be cast to
        // ClipboardManager.
        val clipboard = applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("ReferralCode", referralCodeTextView.text)
        // Puts the displayed code on the clipboard as plain text under the label ReferralCode,
        // then confirms with a long toast.
        clipboard.primaryClip = clip

        getString(R.string.copy_referral_code_text)?.let {
            ToastUtils.makeLongToast(it, applicationContext!!)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Coming back to the activity, for example after a share app or chooser closes, accepts
        // share clicks again.
        isSharingActive = true
    }
}
