/*
 * Lets the user type a reward code, redeem it through the activity-scoped RewardViewModel, and see
 * the reward that is currently active. Typed input has whitespace blocked and is upper-cased. The
 * redeem button is enabled only while the field is non-empty and canRedeem() returns true. Both
 * the button and the keyboard's Done action send the trimmed code to redeem. Two streams drive the
 * view: subscribed state toggles loading and the active-reward rows, and redeemingReward moves the
 * button spinner, the success message and errors through progress, success and failure.
 */
package taxi.tap30.passenger.feature.promotion.reward.redeem

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import analytics.log
import analytics.redeemConfirmationClickedEvent

import errors.RedeemException

import map.state.Failed
import loadabledata.InProgress
import map.state.Loaded
import map.state.Loading
import loadabledata.fold

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import rewards.RewardViewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenRedeemBinding
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward

import ui.setVisible
import taxi.tap30.passenger.extension.viewBound

class RedeemScreen : BaseFragment() {
    override val layoutId: Int = R.layout.screen_redeem
    override val applyTopMargin: Boolean = true

    /**
     * Obtained from the activity, so every fragment of that activity gets the same instance and
     * its state outlives this fragment's view.
     */
    val rewardViewModel: RewardViewModel by activityViewModel()
    /**
     * Held so that onDestroyView can dismiss a snackbar still on screen.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    private val viewBinding by viewBound { ScreenRedeemBinding.bind(it) } /**  VIEW BINDING */

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners(view)
        observeViewModel()
    }

    private fun bindListeners(view: View) {
        // Starts disabled, and only afterTextChanged turns it back on, so an empty field cannot be
        // submitted with the button.
        viewBinding.redeemRewardButton.isEnable(false)

        // The cast throws at click time if the parent fragment does not implement RedeemNavigator.
        viewBinding.btnGoToRewards.setOnClickListener {
            (parentFragment as RedeemNavigator).navigateToRewardScreen()
        }

        viewBinding.redeemRewardButton.setOnClickListener {
            submitRewardCode()
            log(redeemConfirmationClickedEvent)
        }

        // Returns false for any action other than Done, and for any non-null key event that is not
        // ACTION_DOWN. The key-up of a hardware Enter therefore does not submit a second time.
        viewBinding.enterRewardEditText.setOnEditorActionListener { _, actionCode, event ->
            if (event != null && event.action != KeyEvent.ACTION_DOWN || actionCode != EditorInfo.IME_ACTION_DONE) {
                return@setOnEditorActionListener false
            }
            submitRewardCode()
            true
        }

        viewBinding.enterRewardEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Filters run in array order. A chunk containing any whitespace is dropped whole, so
        // pasting "AB C" inserts nothing. Other chunks are upper-cased, so "ab1" becomes "AB1".
        viewBinding.enterRewardEditText.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                // Check "source" characters; if any whitespace return empty
                // string, otherwise return null (which tells the framework
                // to accept replacement char(s) as-is)
                for (c in source!!) {
                    if (c.isWhitespace()) {
                        return@InputFilter ""
                    }
                }
                null
            },
            InputFilter.AllCaps(),
        )

        viewBinding.enterRewardEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the inline error that showRedeemError set.
                    viewBinding.enterRewardInputLayout.error = null
                }

                override fun afterTextChanged(s: Editable?) {
                    // canRedeem() is read only when the text changes, so the button reflects it as
                    // of the last edit.
                    if (s?.isNotEmpty() == true && rewardViewModel.canRedeem()) {
                        viewBinding.redeemRewardButton.isEnable(true)
                    } else {
                        viewBinding.redeemRewardButton.isEnable(false)
                    }
                }
            },
        )
    }

    private fun submitRewardCode() {
        // The trim and the empty check mean a blank field never reaches redeem.
        val code = viewBinding.enterRewardEditText.text?.toString()?.trim() ?: ""
        if (code.isNotEmpty()) {
            rewardViewModel.redeem(RewardCode(code))
        }
    }

    private fun observeViewModel() {
        subscribe(rewardViewModel) { state ->
            showLoadingState(shouldShowLoading = state.userRewardList is Loading)
            // Only the branch that receives the reward list does anything, and it shows
            // state.activeReward rather than the list.
            state.userRewardList.fold(
                {},
                { rewardList -> showActiveReward(state.activeReward) },
                { throwable, _ -> },
            )
        }

        // Only a failure carrying a RedeemException shows a message. Any other failure just stops
        // the spinner and clears the previous success or error.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner) { redeemStatus ->
            when (redeemStatus) {
                is Loaded -> {
                    setRedeemInProgress(shouldShowLoading = false)
                    showRedeemSuccess(redeemStatus.result.successMessage)
                }

                is Failed -> {
                    setRedeemInProgress(shouldShowLoading = false)
                    hideRedeemState()
                    (redeemStatus.throwable as? RedeemException)?.let { error ->
                        showRedeemError(
                            isInputError = error.isInputError,
                            errorMessage = error.message,
                        )
                    }
                }

                is InProgress -> {
                    // Removes the last success or error before the spinner starts, so stale
                    // results do not remain during a new request.
                    hideRedeemState()
                    setRedeemInProgress(shouldShowLoading = true)
                }

                else -> Unit
            }
        }
    }

    /**
     * While loading, the active-reward rows are removed. btnGoToRewards becomes INVISIBLE instead
     * of GONE, so it keeps its space in the layout.
     */
    private fun showLoadingState(shouldShowLoading: Boolean) {
        viewBinding.redeemRewardLoading.setVisible(shouldShowLoading)
        viewBinding.rewardSeparator.visibility = if (shouldShowLoading) View.GONE else View.VISIBLE
        viewBinding.activeRewardTitle.visibility = if (shouldShowLoading) View.GONE else View.VISIBLE
        viewBinding.activeRewardText.visibility = if (shouldShowLoading.not()) View.VISIBLE else View.GONE
        viewBinding.btnGoToRewards.visibility = if (shouldShowLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A null reward hides the title, text and separator, but the rewards button is always shown.
     */
    private fun showActiveReward(activeReward: UserReward?) {
        with(viewBinding) {
            activeRewardText.text = activeReward?.title
            val isVisible = activeReward != null
            activeRewardTitle.setVisible(isVisible)
            activeRewardText.setVisible(isVisible)
            rewardSeparator.setVisible(isVisible)

            btnGoToRewards.setVisible(true)
        }
    }

    private fun setRedeemInProgress(shouldShowLoading: Boolean) {
        viewBinding.redeemRewardButton.showLoading(shouldShowLoading)
        // Locks the field while a request runs, so the code cannot change mid-request.
        viewBinding.enterRewardEditText.isEnabled = !shouldShowLoading
    }

    private fun showRedeemSuccess(message: String) {
        with(viewBinding) {
            hideRedeemState()

            redeemSuccessfulLayout.visibility = View.VISIBLE
            redeemSuccessful.text = message

            // Clearing the text fires afterTextChanged, which disables the button again. Focus
            // then moves to the parent so the field no longer holds it.
            enterRewardEditText.setText("")
            enterRewardEditText.clearFocus()
            (enterRewardEditText.parent as View).requestFocus()
        }
    }

    private fun hideRedeemState() {
        with(viewBinding) {
            redeemSuccessfulLayout.visibility = View.GONE
            enterRewardInputLayout.error = null
        }
    }

    private fun showRedeemError(
        isInputError: Boolean,
        errorMessage: String?,
    ) {
        with(viewBinding) {
            // An input error with a message appears under the field. Every other case goes to a
            // snackbar, and a null message falls back to the connection-error string.
            if (isInputError && errorMessage != null) {
                enterRewardInputLayout.error = errorMessage
            } else {
                showError(
                    errorMessage ?: getString(
                        R.string.errorparser_internetconnectionerror,
                    ),
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        errorSnackBar?.dismiss()
        // Hides the keyboard only while the view still has a context.
        if (view?.context != null) {
            hideKeyboard()
        }
    }

    override fun showError(errorTitle: String) {
        super.showError(errorTitle)
        // errorSnackBar stays null when there is no view, and each call replaces the reference
        // without dismissing the previous snackbar.
        errorSnackBar = view?.let {
            TopErrorSnackBar.make(it, errorTitle, true)
        }?.also { it.show() }
    }
}
