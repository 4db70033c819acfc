/*
 * Shows the driver referral form and a paged list of referred users, and serves as the View that
 * DriverReferralPresenter drives through its show and hide calls. The presenter field is filled in
 * by injectDependencies. PresenterLifecycleDelegate is handed this view in onResume and loses it
 * in onPause. The fragment calls into the presenter from the submit button, from the retry views
 * and through ScrollLoadListener, which asks for more referred users when the user scrolls to the
 * bottom. Loading and retry indicators come in two sets, picked by the isFirst flag: one set for
 * the first load of the list and one for later pages.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import widget.recycler.animator.ListItemAnimator
import presentation.provider.PresenterProvider
import app.core.common.dialog.AlertDialogHelper
import app.core.rider.di.builder.DriverReferralComponentBuilder
import app.core.rider.di.component.referral.DriverReferralComponent
import app.core.rider.extensions.makePhoneCall
import app.core.rider.extensions.setUpAsLinear
import app.core.rider.presenter.DriverReferralPresenter
import app.core.rider.ui.adapter.ReferredUsersAdapter
import app.core.rider.ui.lifecycle.PresenterLifecycleDelegate
import app.core.rider.injection.ComponentBuilder
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.ui.base.BaseComponentFragment

class DriverReferralScreen : BaseComponentFragment<DriverReferralComponent>(R.layout.ds_fragment_referral),
    DriverReferralPresenter.View {

    @BindView(R.id.pd_view_referral_toolbar)
    lateinit var pdReferralToolbar: Toolbar

    @BindView(R.id.pd_view_main_page_progress_bar)
    lateinit var mainProgressBarLayout: ViewGroup

    /**
     * Retry view for the main page info; clicking it calls getPassengerReferralInfo again through
     * onMainRetryButtonClicked.
     */
    @BindView(R.id.pd_view_main_page_sollafen_retry)
    lateinit var mainTapCRetryLayout: ViewGroup

    @BindView(R.id.pd_layout_referred_users)
    lateinit var referredUsersLayout: ViewGroup

    /**
     * Progress bar for the first load of referred users; listReferredUsersProgressBar is its
     * counterpart for later pages, and the isFirst flag of each show or hide method picks between
     * the two.
     */
    @BindView(R.id.pd_view_referred_users_progress_bar)
    lateinit var firsReferredUsersProgressBar: ProgressBar

    /**
     * Retry view for the first load; it and listReferredUsersTapCRetry share
     * onReferredUsersRetryClicked, so the presenter is not told which of them was clicked.
     */
    @BindView(R.id.pd_view_referred_users_tap_c_retry)
    lateinit var firstReferredUsersTapCRetry: ViewGroup

    @BindView(R.id.pd_view_list_referred_users_progress_bar)
    lateinit var listReferredUsersProgressBar: ProgressBar

    @BindView(R.id.pd_view_list_referred_users_tap_c_retry)
    lateinit var listReferredUsersTapCRetry: ViewGroup

    @BindView(R.id.pd_view_referral_scroll_view)
    lateinit var nestedScrollView: NestedScrollView

    @BindView(R.id.pd_view_referral_name_layout)
    lateinit var nameReferralEditText: TextInputLayout

    @BindView(R.id.pd_view_referral_number_layout)
    lateinit var numberReferralEditText: TextInputLayout

    @BindView(R.id.pd_btn_referral_submit)
    lateinit var submitButton: PrimaryButton

    @BindView(R.id.pd_view_referral_description_text_view)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.pd_view_referral_empty_referred_title_text_view)
    lateinit var emptyReferredUserTextView: TextView

    @BindView(R.id.pd_referred_list_recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Filled by the component in injectDependencies; ScrollLoadListener also reads it, and reading
     * it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DriverReferralPresenter

    /**
     * Created in onViewCreated; it is nullable so that showReferredUsers skips the update when no
     * adapter exists.
     */
    private var referredUsersAdapter: ReferredUsersAdapter? = null

    /**
     * Kept so that onDestroyView can remove the exact watcher instance added in onViewCreated; the
     * same holds for numberTextWatcher.
     */
    private var nameTextWatcher: TextWatcher? = null

    private var numberTextWatcher: TextWatcher? = null

    private val lifecycleDelegate = PresenterLifecycleDelegate<DriverReferralPresenter>()

    private var presenterProvider: PresenterProvider<DriverReferralPresenter>? = null

    /**
     * A new builder is created on every read, and requireContext throws if the fragment is not
     * attached at that moment.
     */
    override val componentBuilder: ComponentBuilder<DriverReferralComponent, *>
        get() = DriverReferralComponentBuilder(requireContext())

    override val applyTopMargin: Boolean
        get() = false

    override fun hideEmptyNameError() {
        nameReferralEditText.error = null
    }

    override fun hideInvalidNumberError() {
        numberReferralEditText.error = null
    }

    /**
     * Hides only the indicator chosen by isFirst and leaves the other as it is.
     */
    override fun hideLoadingReferredUsers(isFirst: Boolean) {
        if (isFirst)
            firsReferredUsersProgressBar.visibility = View.GONE
        else
            listReferredUsersProgressBar.visibility = View.GONE
    }

    override fun hideMainPagePageLoading() {
        mainProgressBarLayout.visibility = View.GONE
    }

    override fun hideMainPageRetry() {
        mainTapCRetryLayout.visibility = View.GONE
    }

    override fun hideReferredUsersRetry(isFirst: Boolean) {
        if (isFirst)
            firstReferredUsersTapCRetry.visibility = View.GONE
        else
            listReferredUsersTapCRetry.visibility = View.GONE
    }

    override fun hideSubmitLoading() {
        submitButton.showLoading(false)
    }

    override fun injectDependencies(component: DriverReferralComponent) {
        component.injectTo(this)
    }

    /**
     * The keyboard is hidden and the listeners are dropped before super.onDestroyView, while the
     * bound views are still there. The watchers are removed before their fields are nulled,
     * because removal needs the same instances.
     */
    override fun onDestroyView() {
        hideKeyboard()
        submitButton.setOnClickListener(null)
        numberReferralEditText.editText?.removeTextChangedListener(numberTextWatcher)
        nameReferralEditText.editText?.removeTextChangedListener(nameTextWatcher)
        numberTextWatcher = null
        nameTextWatcher = null
        super.onDestroyView()
    }

    @OnClick(R.id.pd_view_main_page_sollafen_retry)
    fun onMainRetryButtonClicked() {
        presenter.getPassengerReferralInfo()
    }

    @OnClick(R.id.pd_view_referred_users_tap_c_retry, R.id.pd_view_list_referred_users_tap_c_retry)
    fun onReferredUsersRetryClicked() {
        presenter.fetchReferredUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping a referred user's phone number starts a call from the host activity.
        referredUsersAdapter = ReferredUsersAdapter { phoneNumber ->
            requireActivity().makePhoneCall(phoneNumber)
        }
        // setUpAsLinear receives the adapter, and then the animator, layout manager and adapter
        // are set directly. ScrollLoadListener casts the layout manager to LinearLayoutManager, so
        // it has to stay one.
        recyclerView.setUpAsLinear(adapter = referredUsersAdapter!!)
        recyclerView.itemAnimator = ListItemAnimator()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = referredUsersAdapter
        // Paging follows the outer scroll view, not the RecyclerView's own scrolling.
        nestedScrollView.setOnScrollChangeListener(
            ScrollLoadListener(
                recyclerView,
                this
            )
        )
        // Any edit to the name field clears its error at once; the error only comes back when
        // showEmptyNameError is called again.
        nameReferralEditText.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                nameReferralEditText.error = null
            }

        }.also { nameTextWatcher = it })

        // Same as the name field: any edit clears the number error until showInvalidNumberError
        // runs again.
        numberReferralEditText.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                numberReferralEditText.error = null
            }

        }.also { numberTextWatcher = it })

        // Back navigation finishes the whole host activity instead of popping this fragment.
        pdReferralToolbar.setNavigationOnClickListener { requireActivity().finish() }

        // The raw field text is sent without trimming or checks; showEmptyNameError and
        // showInvalidNumberError are the ways this view reports bad input.
        submitButton.setOnClickListener {
            hideKeyboard()

            presenter.onSubmitClicked(
                phoneNumber = numberReferralEditText.editText?.text.toString(),
                name = nameReferralEditText.editText?.text.toString()
            )
        }
    }

    override fun showEmptyNameError() {
        nameReferralEditText.error = resources?.getString(R.string.ds_error_empty_user_name)
    }

    override fun showInvalidNumberError() {
        numberReferralEditText.error = resources?.getString(R.string.ds_error_invalid_number)
    }

    /**
     * Makes exactly one of the two progress bars visible. For example, isFirst = false shows the
     * list bar and hides the first-load bar, so a later page never shows both.
     */
    override fun showLoadingReferredUsers(isFirst: Boolean) {
        if (isFirst) {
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

    /**
     * The dialog title is a fixed string; only the body comes from the message passed in.
     */
    override fun showReferDriverError(message: String) {
        AlertDialogHelper.show(
            activity,
            getString(R.string.ds_referral_cant_refer),
            message,
            null,
            getString(R.string.ds_ok),
            null
        )
    }

    /**
     * Clearing the fields fires both text watchers, which also clears any leftover field errors;
     * the dialog shows fixed resource strings.
     */
    override fun showReferSuccessful(message: String) {
        nameReferralEditText.editText?.text = null
        numberReferralEditText.editText?.text = null
        AlertDialogHelper.show(
            activity,
            resources.getString(R.string.ds_successfully_referred_driver),
            resources.getString(
                R.string.ds_referred_driver_successful_message
            ),
            null,
            getString(R.string.ds_ok),
            null
        )
    }

    /**
     * The toolbar title is replaced by the title passed in, overriding what the layout set.
     */
    override fun showReferralInfo(title: String, description: String) {
        pdReferralToolbar.title = title
        descriptionTextView.text = description
    }

    /**
     * An empty list shows the empty text, hides the list layout and leaves the adapter's earlier
     * items untouched; a non-empty list is passed to updateAdapter.
     */
    override fun showReferredUsers(list: List<ReferredUser>) {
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
     * Shows only the retry view that matches isFirst; hideReferredUsersRetry with the same flag
     * undoes it.
     */
    override fun showReferredUsersRetry(isFirst: Boolean) {
        if (isFirst)
            firstReferredUsersTapCRetry.visibility = View.VISIBLE
        else
            listReferredUsersTapCRetry.visibility = View.VISIBLE
    }

    override fun showSubmitLoading() {
        submitButton.showLoading(true)
    }

    /**
     * The delegate is set up once the activity exists, with this fragment as the view and
     * presenterProvider passed as it stands.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDelegate.initialize(this, presenterProvider)
    }

    /**
     * The view is handed to the delegate after super.onResume and taken back before super.onPause,
     * so the two calls mirror each other around the resumed state.
     */
    override fun onPause() {
        lifecycleDelegate.detachView()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate.attachView(this)
    }
}
