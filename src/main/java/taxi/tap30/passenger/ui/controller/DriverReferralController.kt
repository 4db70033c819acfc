/*
 * Runs the screen for referring a driver: the user enters a name and phone number and submits
 * them, and the screen shows the referral title and description plus a list of people already
 * referred. The controller is the presenter's view. The presenter drives every show and hide call
 * below, and the controller only forwards clicks and text. The presenter link follows the
 * controller lifecycle: it is initialized in onCreateView, attached in onAttach, detached in
 * onDetach and destroyed in onDestroy. The referred-users list has two sets of loading and retry
 * views, and the isFirstLoad flag picks between them.
 */
package taxi.tap30.passenger.ui.controller

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bh.AlertDialogHelper
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import dd.PresenterProvider
import dj.DriverReferralComponent
import hk.setUpAsLinear
import ik.PhoneCallUtils
import `in`.DriverReferralPresenter
import javax.inject.Inject
import r1.g_2
import rn.ReferredUsersAdapter
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ReferredUser
import wn.BaseController
import xn.PresenterLifecycle
import zh.ComponentBuilder
import aj.DriverReferralComponentBuilder

/**
 * Each view callback only toggles visibility, errors or dialogs. No callback keeps state of its
 * own apart from the adapter and the two text watchers.
 */
class DriverReferralController : BaseController<DriverReferralComponent>(), DriverReferralPresenter.DriverReferralView {

    @BindView(R.id.imageview_driverreferral_back)
    lateinit var backIcon: ImageView
    @BindView(R.id.tap30retry_driverreferral_firstloadingreferredusers)
    lateinit var firstReferredUsersTapCRetry: ViewGroup
    @BindView(R.id.progressbar_driverreferral_firstloadingreferredusers)
    lateinit var firsReferredUsersProgressBar: ProgressBar
    @BindView(R.id.textview_driverreferral_emptyreferreduser)
    lateinit var emptyReferredUserTextView: TextView
    @BindView(R.id.textview_driverreferral_title)
    lateinit var titleTextView: TextView
    @BindView(R.id.textview_driverreferral_description)
    lateinit var descriptionTextView: TextView
    @BindView(R.id.referraledittext_referralview_number)
    lateinit var numberReferralEditText: TextInputLayout
    @BindView(R.id.referraledittext_referralview_name)
    lateinit var nameReferralEditText: TextInputLayout
    @BindView(R.id.button_refferalview)
    lateinit var submitButton: PrimaryButton
    @BindView(R.id.recyclerview_driverreferralcontroller)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.layout_driverreferralcontroller_mainretry)
    lateinit var mainTapCRetryLayout: ViewGroup
    @BindView(R.id.layout_driverreferralcontroller_mainloading)
    lateinit var mainProgressBarLayout: ViewGroup
    @BindView(R.id.nestedscroll_driverreferral)
    lateinit var nestedScrollView: NestedScrollView
    @BindView(R.id.layout_driverreferralcontroller_referreduserlayout)
    lateinit var referredUsersLayout: ViewGroup
    @BindView(R.id.tap30retry_driverreferral_listloadingreferredusers)
    lateinit var listReferredUsersTapCRetry: ViewGroup
    @BindView(R.id.progressbar_driverreferral_listloadingreferredusers)
    lateinit var listReferredUsersProgressBar: ProgressBar

    @Inject
    lateinit var presenter: DriverReferralPresenter

    /**
     * This is null until onViewCreated builds it. Because showReferredUsers reaches it through ?.,
     * a list that arrives before the view exists changes only the visibility of the empty and list
     * views.
     */
    private var referredUsersAdapter: ReferredUsersAdapter? = null

    /**
     * The exact watcher instance is kept so onDestroyView can remove this listener and no other.
     */
    private var nameWatcher: TextWatcher? = null

    private var numberWatcher: TextWatcher? = null

    private val viewLifecycle = PresenterLifecycle()

    private val presenterProvider: PresenterProvider<DriverReferralPresenter>? = null

    /**
     * The !! means an application context must exist when the component is built. If it is null
     * here, an exception is thrown.
     */
    override fun getComponentBuilder(): ComponentBuilder<DriverReferralComponent, *> = DriverReferralComponentBuilder(applicationContext!!)

    override fun injectDependencies(component: DriverReferralComponent) {
        component.injectTo(this)
    }

    override fun getLayoutId() = R.layout.controller_driverreferral

    /**
     * Both referred-users retry views share this handler, so either one asks the presenter to
     * fetch the list again.
     */
    @OnClick(2131363632, 2131363633)
    fun onReferredUsersRetryClicked() {
        presenter.fetchReferredUsers()
    }

    /**
     * Asks the presenter to load the referral info again after the main page retry is tapped.
     */
    @OnClick(2131362695)
    fun onMainRetryButtonClicked() {
        presenter.getPassengerReferralInfo()
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // This is paired with detachView in onDetach, so the presenter sees the view only while it
        // is attached.
        viewLifecycle.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // This runs after super.onCreateView has inflated and returned the view, once for each
        // view creation.
        viewLifecycle.initialize(this, presenterProvider)
        return view
    }

    override fun hideMainPagePageLoading() {
        mainProgressBarLayout.visibility = View.GONE
    }

    override fun hideSubmitLoading() {
        submitButton.showLoading(false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Tapping a referred user starts a phone call to the given number
        referredUsersAdapter = ReferredUsersAdapter { phoneNumber: String ->
            PhoneCallUtils.makePhoneCall(this, phoneNumber)
        }

        recyclerView.setUpAsLinear(adapter = referredUsersAdapter!!)
        recyclerView.itemAnimator = g_2()
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        recyclerView.adapter = referredUsersAdapter

        nestedScrollView.setOnScrollChangeListener(DriverReferralScrollListener(recyclerView, this))

        // Only onTextChanged acts. Any edit to the name clears an error set by showEmptyNameError,
        // so the error disappears as soon as the user starts correcting it.
        nameReferralEditText.editText?.addTextChangedListener((object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nameReferralEditText.error = null
            }

        }).also { nameWatcher = it })

        // This mirrors the name watcher. Typing in the number field clears an error set by
        // showInvalidNumberError.
        numberReferralEditText.editText?.addTextChangedListener((object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                numberReferralEditText.error = null
            }
        }).also { numberWatcher = it })

        backIcon.setOnClickListener {
            popController(this@DriverReferralController)
        }

        // The keyboard is hidden before submitting. The presenter receives the raw field text,
        // number first and name second.
        submitButton.setOnClickListener {
            hideKeyboard()
            presenter.onSubmitClicked(numberReferralEditText.editText?.text.toString(), nameReferralEditText.editText?.text.toString())
        }
    }

    /**
     * Listeners and watchers are removed before super.onDestroyView, while the bound fields still
     * point at live views. Setting the watchers to null keeps a later view from removing stale
     * instances.
     */
    override fun onDestroyView(view: View) {
        hideKeyboard()
        submitButton.setOnClickListener(null)
        numberWatcher?.let { numberReferralEditText.editText?.removeTextChangedListener(it) }
        numberWatcher = null
        nameWatcher?.let { nameReferralEditText.editText?.removeTextChangedListener(it) }
        nameWatcher = null
        super.onDestroyView(view)
    }

    override fun onDetach(view: View) {
        // Detaching comes before the superclass handles detach, so the presenter stops calling
        // into this view first.
        viewLifecycle.detachView()
        super.onDetach(view)
    }

    override fun onDestroy() {
        // This ends the presenter link set up by initialize in onCreateView.
        viewLifecycle.destroy(this)
        super.onDestroy()
    }

    override fun hideEmptyNameError() {
        nameReferralEditText.error = null
    }

    override fun hideInvalidNumberError() {
        numberReferralEditText.error = null
    }

    /**
     * isFirstLoad chooses which progress bar to hide. For example, hideLoadingReferredUsers(false)
     * hides only the list bar and leaves the first-load bar as it was.
     */
    override fun hideLoadingReferredUsers(isFirstLoad: Boolean) {
        if (isFirstLoad)
            firsReferredUsersProgressBar.visibility = View.GONE
        else
            listReferredUsersProgressBar.visibility = View.GONE

    }

    override fun hideMainPageRetry() {
        mainTapCRetryLayout.visibility = View.GONE
    }

    /**
     * This follows the same rule as loading: true hides the first-load retry and false hides the
     * list retry.
     */
    override fun hideReferredUsersRetry(isFirstLoad: Boolean) {
        if (isFirstLoad)
            firstReferredUsersTapCRetry.visibility = View.GONE
        else
            listReferredUsersTapCRetry.visibility = View.GONE
    }

    override fun showEmptyNameError() {
        // The resources call goes through ?., so if resources is null the error is set to null,
        // which removes it instead of showing it.
        nameReferralEditText.error = resources?.getString(R.string.driverreferral_emptyname)
    }

    override fun showInvalidNumberError() {
        numberReferralEditText.error = resources?.getString(R.string.driverreferral_invalid_number)
    }

    /**
     * Showing one progress bar always hides the other. After this call exactly one referred-users
     * bar is visible, and the flag decides which one.
     */
    override fun showLoadingReferredUsers(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            firsReferredUsersProgressBar.visibility = View.VISIBLE
            listReferredUsersProgressBar.visibility = View.GONE
        } else {
            listReferredUsersProgressBar.visibility = View.VISIBLE
            firsReferredUsersProgressBar.visibility = View.GONE
        }
    }

    override fun showMainPageLoading() {
        mainProgressBarLayout.visibility = View.VISIBLE
    }

    override fun showMainPageRetry() {
        mainTapCRetryLayout.visibility = View.VISIBLE
    }

    override fun showReferDriverError(message: String) {
        // Shows a dialog titled with the error string, the presenter's message, and one confirm
        // button.
        AlertDialogHelper.show(activity, getString(R.string.error), message, null, getString(R.string.driverreferral_confirm), null)
    }

    /**
     * Clearing both fields also fires the text watchers, which clear any leftover field errors.
     * The dialog text comes from fixed resource strings.
     */
    override fun showReferSuccessful(message: String) {
        nameReferralEditText.editText?.setText(null)
        numberReferralEditText.editText?.setText(null)
        AlertDialogHelper.show(activity, resources?.getString(R.string.driverreferral_success_title), resources?.getString(R.string.driverreferral_mission_completed), null, getString(R.string.driverreferral_confirm), null)
    }

    override fun showReferralInfo(title: String, description: String) {
        titleTextView.text = title
        descriptionTextView.text = description
    }

    /**
     * An empty list shows the empty-state text and hides the list layout without touching the
     * adapter, so the adapter keeps its earlier items while hidden. For example, 0 items shows the
     * empty text, and 3 items shows the list layout with those 3 rows.
     */
    override fun showReferredUsers(list: MutableList<ReferredUser>) {
        if (list.isEmpty()) {
            emptyReferredUserTextView.visibility = View.VISIBLE
            referredUsersLayout.visibility = View.GONE
        } else {
            emptyReferredUserTextView.visibility = View.GONE
            referredUsersLayout.visibility = View.VISIBLE
            referredUsersAdapter?.updateAdapter(list)
        }
    }

    /**
     * This mirrors hideReferredUsersRetry: true shows the first-load retry and false shows the
     * retry below the list.
     */
    override fun showReferredUsersRetry(isFirstLoad: Boolean) {
        if (isFirstLoad)
            firstReferredUsersTapCRetry.visibility = View.VISIBLE
        else
            listReferredUsersTapCRetry.visibility = View.VISIBLE
    }

    /**
     * Puts the submit button into its loading state. hideSubmitLoading turns the loading state off
     * again.
     */
    override fun showSubmitLoading() {
        submitButton.showLoading(true)
    }
}
