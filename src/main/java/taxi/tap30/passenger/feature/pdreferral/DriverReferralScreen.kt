package taxi.tap30.passenger.feature.pdreferral

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.ext.makePhoneCall
import app.android.ext.setUpAsLinear
import app.android.ext.viewBound
import app.ui.view.AlertDialogHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import referral.di2.ReferralException
import referral.di2.ReferralFailureException
import referral3.ReferredUserAdapter
import app.paging.AppendingState
import app.paging.ErrorState
import app.resource.Loading
import app.paging.LoadingState
import app.paging.PagingState
import app.paging.isError
import app.paging.isLoading
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ControllerDriverreferralBinding
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser
import ui.safeclick.setSafeOnClickListener

@Deprecated(message = "Deprecated, replaced with web view.(clean-up backlog)")
class DriverReferralScreen : BaseFragment() {

    /**
     * The lazy has no locking, so it must only be read on the main thread, as every caller here
     * does. The view model is resolved from Koin on first access and kept in this fragment's view
     * model store.
     */
    private val viewModel: DriverReferralViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            DriverReferralViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    private var referredUsersAdapter: ReferredUserAdapter? = null

    private var nameTextWatcher: TextWatcher? = null

    private var numberTextWatcher: TextWatcher? = null

    private val viewBinding by viewBound(ControllerDriverreferralBinding::bind)

    /**
     * This binding is derived from the main view binding and is tied to the same view lifecycle,
     * so it must not be read before onViewCreated or after the view is destroyed.
     */
    private val referralViewBinding by viewBound {
        viewBinding.referralviewDriverreferralcontroller
    }

    override val layoutId: Int get() {
        return R.layout.controller_driverreferral
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.layoutDriverreferralcontrollerMainretry.setSafeOnClickListener(::onMainRetryTapped)

        viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.setSafeOnClickListener(::onFirstLoadingRetryClicked)

        viewBinding.tap30retryDriverreferralListloadingreferredusers.root.setSafeOnClickListener(::onListLoadingRetryClicked)

        referredUsersAdapter = ReferredUserAdapter(::onPhoneNumberClicked)
        viewBinding.recyclerviewDriverreferralcontroller.setUpAsLinear(
            adapter = referredUsersAdapter!!
        )
        viewBinding.recyclerviewDriverreferralcontroller.itemAnimator = DefaultItemAnimator()
        viewBinding.recyclerviewDriverreferralcontroller.layoutManager =
            LinearLayoutManager(requireContext())
        viewBinding.recyclerviewDriverreferralcontroller.adapter = referredUsersAdapter

        val recyclerView = viewBinding.recyclerviewDriverreferralcontroller
        viewBinding.nestedscrollDriverreferral.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Fires only when the scroll reaches the bottom of the last child while moving
                    // down. With a child 2000 px tall and an 800 px viewport it fires once scrollY
                    // is at least 1200 and greater than oldScrollY, so scrolling back up never
                    // loads more.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                        val visibleItemCount =
                            recyclerView.layoutManager?.childCount
                                ?: 0
                        val totalItemCount =
                            recyclerView.layoutManager?.itemCount
                                ?: 0

                        // This cast throws if the layout manager is ever replaced by a type that
                        // is not a LinearLayoutManager.
                        val pastVisibleItems =
                            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // The last adapter item must be on screen before more are requested. With
                        // 5 children laid out, the first visible at position 15 and 20 items in
                        // total, 5 + 15 >= 20 triggers a load; at position 14 it does not.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            viewModel.loadMoreReferredDrivers()
                        }
                    }
                }
            })

        referralViewBinding.referraledittextReferralviewName.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing in the field clears the error shown under it, so a stale message does not
                // stay while the user corrects the input.
                referralViewBinding.referraledittextReferralviewName.error = null
            }
        }.also { nameTextWatcher = it })

        referralViewBinding.referraledittextReferralviewNumber.editText?.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing in the number field clears its error in the same way.
                referralViewBinding.referraledittextReferralviewNumber.error = null
            }
        }.also { numberTextWatcher = it })

        viewBinding.pdReferralToolbar.setNavigationOnClickListener(::onBackClicked)

        referralViewBinding.buttonRefferalview.setOnClickListener(::onReferClicked)

        viewModel.subscribe(::handleViewState)

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        viewModel.submitStateLiveData().observe(viewLifecycleOwner, {
            when (it) {
                is Loading -> {
                    showSubmitLoading()
                    clearInputErrors()
                }
                else -> {
                    hideSubmitLoading()
                    clearInputErrors()
                }
            }
            // Errors were already cleared above, so the success and failure handlers run last and
            // any field error they set stays visible.
            it.onLoad(::onReferralNumberLoaded)
            it.onFailed(::onSubmitFailed)
        })
    }

    private fun onFirstLoadingRetryClicked(it: View) {
        viewModel.retryReferredUsers()
    }

    private fun onListLoadingRetryClicked(it: View) {
        viewModel.retryReferredUsers()
    }

    /**
     * shows the name error around the name field
     */
    private fun showNameError(errorString: String) {
        referralViewBinding.referraledittextReferralviewName.error = errorString
    }

    /**
     * shows the number error around the number field
     */
    private fun showNumberError(errorString: String) {
        referralViewBinding.referraledittextReferralviewNumber.error = errorString
    }

    /**
     * updates the list of referred users
     */
    private fun showReferredUsers(referredUsers: List<ReferredUser>) {
        updateReferredUsers(referredUsers)
    }

    /**
     * shows the loading when the first load (or load after clicking retry) is going on
     */
    private fun showReferredUsersLoading(isFirstLoadOrRetry: Boolean) {
        // Only one of the two progress bars is visible at a time.
        if (isFirstLoadOrRetry) {
            viewBinding.progressbarDriverreferralFirstloadingreferredusers.visibility =
                View.VISIBLE
            viewBinding.progressbarDriverreferralListloadingreferredusers.visibility = View.GONE
        } else {
            viewBinding.progressbarDriverreferralFirstloadingreferredusers.visibility = View.GONE
            viewBinding.progressbarDriverreferralListloadingreferredusers.visibility = View.VISIBLE
        }
    }

    /**
     * shows the loading screen when the main loading is going on
     */
    private fun showMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.visibility = View.VISIBLE
    }

    /**
     * shows the loading animations on the submit button
     */
    private fun showSubmitLoading() {
        referralViewBinding.buttonRefferalview.showLoading(true)
    }


    /**
     * Shows the retry when an error occurred while we're trying to get main screen info
     */
    private fun showMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.visibility = View.VISIBLE
    }

    /**
     * briefs the referral info on top of the screen
     * Please attention that it does not hide the main loading (this is up to the caller)
     */
    private fun setReferredRevenue(title: String, description: String) {
        viewBinding.pdReferralToolbar.title = title
        viewBinding.textviewDriverreferralDescription.text = description
    }

    /**
     * updates the referred users recycler-view list
     */
    private fun updateReferredUsers(referredUsers: List<ReferredUser>) {
        when {
            referredUsers.isEmpty() -> {
                viewBinding.textviewDriverreferralEmptyreferreduser.visibility = View.VISIBLE
                viewBinding.layoutDriverreferralcontrollerReferreduserlayout.visibility = View.GONE
            }
            else -> {
                viewBinding.textviewDriverreferralEmptyreferreduser.visibility = View.GONE
                viewBinding.layoutDriverreferralcontrollerReferreduserlayout.visibility =
                    View.VISIBLE
                // When the list is empty the adapter is not updated; only the list container is
                // hidden and the empty text is shown.
                referredUsersAdapter?.updateAdapter(referredUsers)
            }
        }
    }

    /**
     * shows the retry after getting referred users failed
     */
    private fun showReferredUsersRetry(isFirstLoadOrRetry: Boolean) {
        if (isFirstLoadOrRetry) {
            viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.visibility =
                View.VISIBLE
        } else {
            viewBinding.tap30retryDriverreferralListloadingreferredusers.root.visibility =
                View.VISIBLE
        }
    }

    /**
     * hides the retry view when main retrying
     * Please attention that it does not show the main loading
     */
    private fun hideMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.visibility = View.GONE
    }

    /**
     * hides the main loading when a load completes
     */
    private fun hideMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.visibility = View.GONE
    }

    /**
     * hides the referred users loading view after a load completes
     */
    private fun hideReferredUsersLoading() {
        viewBinding.progressbarDriverreferralFirstloadingreferredusers.visibility = View.GONE
        viewBinding.progressbarDriverreferralListloadingreferredusers.visibility = View.GONE
    }

    /**
     * hides the referred users retry view after a load completes
     */
    private fun hideReferredUsersRetry(deprecatedIsFirstTime: Boolean) {
        viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.visibility = View.GONE
        viewBinding.tap30retryDriverreferralListloadingreferredusers.root.visibility = View.GONE
    }

    /**
     * hides the loading on the submit button
     */
    private fun hideSubmitLoading() {
        referralViewBinding.buttonRefferalview.showLoading(false)
    }

    /**
     * clears both input references (name and number) of their potential errors
     */
    private fun clearInputErrors() {
        referralViewBinding.referraledittextReferralviewName.error = null
        referralViewBinding.referraledittextReferralviewNumber.error = null
    }

    /**
     * shows the referral success dialog telling the passenger they've successfully shared their will to refer a driver
     */
    private fun showReferralSuccessDialog(phoneNumber: String) {

        // Both fields are emptied before the dialog, so the submitted values do not stay on screen
        // behind it.
        referralViewBinding.referraledittextReferralviewName.editText?.text = null
        referralViewBinding.referraledittextReferralviewNumber.editText?.text = null

        AlertDialogHelper.show(activity,
            resources?.getString(R.string.verify_number),
            resources?.getString(R.string.will_call_you)

            , null,
            getString(R.string.short_ok),
            object : AlertDialogHelper.DialogCallback {
                override fun onPositiveClicked() {
                    // Confirming the dialog leaves this screen.
                    pressBackOnActivity()
                }

                override fun onNegativeClicked() {}
            })
    }

    /**
     * handles our overall referral view state changes
     */
    private fun handleViewState(state: DriverReferralViewModel.State) {
        // Loading hides the retry view before showing the spinner, and any other state hides the
        // spinner. The retry view itself is shown again only by the failure callback below.
        when (state.passengerReferralInfo) {
            is Loading -> {
                hideMainRetry()
                showMainLoading()
            }
            else -> {
                hideMainLoading()
            }
        }

        state.passengerReferralInfo.onLoad { it?.let(::onReferralInfoLoaded) }

        state.passengerReferralInfo.onFailed(::onReferralInfoFailed)

        // LoadingState marks the first load or a retry and uses the top progress bar. Any other
        // loading state, such as appending a page, uses the progress bar below the list.
        if (state.referredDrivers.isLoading) {
            showReferredUsersLoading(isFirstLoadOrRetry = state.referredDrivers is LoadingState)
        } else {
            hideReferredUsersLoading()
        }

        if (state.referredDrivers.isError) {
            // ErrorState marks a failed first load and shows the top retry view. Other error
            // states show the retry view below the list, which keeps the items already loaded.
            showReferredUsersRetry(isFirstLoadOrRetry = state.referredDrivers is ErrorState)
        } else {
            hideReferredUsersRetry(deprecatedIsFirstTime = state.referredDrivers is ErrorState)
        }

        // Only these two states carry a list to show. The !! throws if either of them arrives with
        // null data.
        if (state.referredDrivers is AppendingState<*> || state.referredDrivers is PagingState<*>) {
            showReferredUsers(state.referredDrivers.data!!)
        }
    }

    /**
     * if it's called then getting the passenger referral info has failed
     *
     * the meaning of failure is we should re-show the retry view
     */
    private fun onReferralInfoFailed(referralInfoThrowable: Throwable, errorString: String?) {
        showMainRetry()
    }

    /**
     * if it's called then getting the passenger referral info has succeeded
     */
    private fun onReferralInfoLoaded(referralInfo: PassengerReferralInfo) {
        setReferredRevenue(referralInfo.referredRevenue.title, referralInfo.referredRevenue.description)
        // A successful load also hides the retry view, even if it was shown by an earlier failure.
        hideMainRetry()
    }

    /**
     * if it's called then sending the user intent to refer name and number has failed
     *
     * any failure in number/name could be handled by showing the error under the field that caused it, but any other failure will be shown on a toast
     */
    private fun onSubmitFailed(submitThrowable: Throwable, errorString: String?) {
        when {
            // The branches are tried in order, so a ReferralFailureException goes to the name
            // field even if it would also match the next branch. Either field branch needs a
            // non-null message; otherwise the toast shows with a generic fallback text.
            submitThrowable is ReferralFailureException && errorString != null -> {
                showNameError(errorString)
            }
            submitThrowable is ReferralException && errorString != null -> {
                showNumberError(errorString)
            }
            else -> {
                Toast.makeText(
                    context,
                    errorString
                        ?: getString(R.string.message_pleasetryagain),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * if it's called then the user's intent to refer a driver has been successful.
     */
    private fun onReferralNumberLoaded(phoneNumber: String) {
        showReferralSuccessDialog(phoneNumber)
    }

    private fun onReferClicked(view: View) {
        // The keyboard is hidden before submitting, so field errors and the submit loading state
        // are not covered by it.
        hideKeyboard()
        this.viewModel.referDriver(
            number = referralViewBinding.referraledittextReferralviewNumber.editText?.text.toString(),
            name = referralViewBinding.referraledittextReferralviewName.editText?.text.toString()
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * if it's called that means clicking the phone number of a referred driver to call them
     */
    private fun onPhoneNumberClicked(number: String) {
        requireActivity().makePhoneCall(number)
    }

    /**
     * The keyboard is hidden while the view still exists, before the parent class tears the view
     * down.
     */
    override fun onDestroyView() {
        hideKeyboard()
        referralViewBinding.buttonRefferalview.setOnClickListener(null)
        numberTextWatcher?.let {
            referralViewBinding.referraledittextReferralviewNumber.editText?.removeTextChangedListener(it)
        }
        nameTextWatcher?.let {
            referralViewBinding.referraledittextReferralviewName.editText?.removeTextChangedListener(it)
        }

        super.onDestroyView()
    }

    /**
     * if it's called then it means clicking the retry button for the main screen data (passenger info + revenue referral info)
     */
    private fun onMainRetryTapped(view: View) {
        onMainRetryButtonClicked()
    }

    /**
     * A function, specifically for clicking the retry button on the main screen data (info + revenue)
     */
    fun onMainRetryButtonClicked() {
        this.viewModel.reloadPassengerReferralInfo()
    }

    /**
     * A function, specifically for clicking the retry button on the retry view after showing it when getting the referred users failed
     */
    fun onReferredUsersRetryClicked() {
        this.viewModel.retryReferredUsers()
    }

}
