/*
 * Runs the loyalty sign-up form, where the user picks a gender and a birth date and then submits.
 * The birth date is picked on another screen and comes back through the activity-scoped
 * SignUpViewModel. Two observers of that date update the label and the button's enabled state.
 * Submitting calls signUp, and the result LiveData only drives the button's loading spinner and an
 * error snackbar. Navigation away happens separately, when SignUpStateViewModel reports a
 * successful loyalty state.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import analytics.Analytics
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import taxi.tap30.passenger.extension.viewBound
import calendar.CalendarType
import app.android.ext.LocaleProvider
import calendar.toLocaleDate
import dateformat.toDayMonthYearFormat
import loyalty.Events
import loyalty.Ids
import loyalty.LayoutIds
import loyalty.StringIds
import loyaltynavigation.LoyaltyDirections
import loyaltysignup.SignUpStateViewModel
import loyaltysignup.SignUpViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import request.RequestFailure
import request.RequestIdle
import request.RequestLoading
import request.RequestSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.FeatureToggles
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.loyalty.databinding.ControllerLoyaltySignupBinding

class LoyaltySignUpScreen  : BaseFragment() {

    override val layoutId: Int = LayoutIds.controller_loyalty_signup

    private val signUpViewModel: SignUpViewModel by activityViewModel()
    private val signUpStateViewModel: SignUpStateViewModel by activityViewModel()

    val viewBinding by viewBound(ControllerLoyaltySignupBinding::bind)

    /**
     * Fixed once, when the fragment is constructed: the string locale "en" gives Gregorian, and
     * any other value gives Jalali.
     */
    private val calendarType =
        if (LocaleProvider.getStringLocale() == "en")
            CalendarType.Gregorian
        else CalendarType.Jalali

    /**
     * Assigned in onViewCreated before any observer that calls it is registered.
     */
    private lateinit var signUpButton: PrimaryButton
    /**
     * Kept as a field so onDestroyView can dismiss a snackbar that is still showing.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.log(Events.getLoyaltySignUpEvent())

        signUpButton = viewBinding.signUpButton

        viewBinding.signUpGenderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(group, checkedId)
        }

        viewBinding.signUpBirthDateContainer.setOnClickListener { onBirthDateClicked(it) }

        viewBinding.signUpBirthDateTextView.text =
            getString(StringIds.select_birth_date_hint)

        // The button starts disabled and is only enabled by updateSignUpButtonState once both
        // inputs are present.
        signUpButton.isEnable(false)

        // Null dates are skipped, so the label keeps the hint text until a date arrives.
        signUpViewModel.selectedBirthDate.observe(viewLifecycleOwner) { birthDayEpoch ->
            birthDayEpoch?.let { updateBirthDateText(viewBinding.signUpBirthDateTextView, it) }
        }

        viewBinding.toolbar.setNavigationOnClickListener { navigateBack(it) }

        // This second observer of the same LiveData re-checks the button after each non-null date;
        // gender changes re-check it through onGenderChanged.
        signUpViewModel.selectedBirthDate.observe(viewLifecycleOwner) { birthDayEpoch ->
            birthDayEpoch?.let { updateSignUpButtonState() }
        }
        setupPolicyText(viewBinding.signUpPolicyTextView)
        setupSignUpButton(view)
        handleLoyaltyState()
    }

    private fun updateSignUpButtonState() {
        // RadioGroup reports -1 when nothing is checked, so any non-positive id counts as no
        // gender.
        val isGenderSelected = viewBinding.signUpGenderRadioGroup.checkedRadioButtonId > 0
        signUpButton.isEnable(signUpViewModel.selectedBirthDate.value != null && isGenderSelected)
    }

    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) =
        updateSignUpButtonState()


    private fun onBirthDateClicked(view: View) = navigateToBirthDate()

    private fun navigateToBirthDate() {
        findNavController().navigate(LoyaltySignUpDirections.actionOpenLoyaltySignUpBirthday())
    }

    private fun onSignUpClicked(view: View) {
        // Any checked id other than the male button, including none, yields false.
        val isMale =
            isMaleSelected(viewBinding.signUpGenderRadioGroup.checkedRadioButtonId)
        signUpViewModel.signUp(isMale)
        Analytics.log(Events.getLoyaltyConfirmSignUpEvent())
    }

    override val applyTopMargin: Boolean = false

    private fun isMaleSelected(checkedId: Int) = checkedId == Ids.signUpMaleRadioButton

    /**
     * Bound to the toolbar's navigation icon, and pops this screen off the back stack.
     */
    fun navigateBack(it: View) = findNavController().popBackStack()

    private fun updateBirthDateText(
        signUpBirthDateTextView: TextView,
        birthTime: TimeEpoch
    ) {
        val localDate = birthTime.toLocaleDate(calendarType)
        signUpBirthDateTextView.text = localDate.toDayMonthYearFormat(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackBar?.dismiss()
        // The view model is activity-scoped and outlives this view, so the chosen date is cleared
        // here and a reopened form starts empty.
        signUpViewModel.clearBirthDay()
    }

    private fun setupSignUpButton(view: View) {
        observeSignUpCompletable()
        viewBinding.signUpButton.setOnClickListener { onSignUpClicked(it) }
    }

    private fun observeSignUpCompletable() {
        // Only the button spinner and the snackbar react here; Idle and null states leave the UI
        // unchanged.
        signUpViewModel.signUpCompletable.observe(viewLifecycleOwner) {
            when (it) {
                is RequestFailure -> {
                    signUpButton.showLoading(false)
                    // A failure without a title still stops the spinner but shows no snackbar.
                    it.title?.let { title ->
                        errorSnackBar = TopErrorSnackBar.make(requireView(), title, true)
                        errorSnackBar?.show()
                    }
                }
                is RequestSuccess -> {
                    signUpButton.showLoading(false)
                }
                RequestLoading -> {
                    signUpButton.showLoading(true)
                }
                RequestIdle -> {

                }
                null -> {

                }
            }
        }
    }


    // After a successful sign-up, opens the tier upgrade on a season change, otherwise the loyalty store or home.
    private fun handleLoyaltyState() {
        // Only a RequestSuccess whose data is LoyaltyHomeSuccess leads to navigation; idle,
        // loading and failure states return without action.
        subscribeOnView(signUpStateViewModel) {
            if (it.loyalty is RequestIdle) return@subscribeOnView
            if (it.loyalty is RequestFailure) return@subscribeOnView

            if (it.loyalty is RequestLoading) return@subscribeOnView

            if (it.loyalty is RequestSuccess) {
                val loyaltyStatus =
                    (it.loyalty.data as? LoyaltyHomeSuccess)?.status
                val seasonChange = loyaltyStatus?.seasonChange
                // Example: if the status is present but seasonChange is null, this branch opens
                // the store when the LoyaltyRedesign toggle is enabled and the home otherwise.
                if (loyaltyStatus == null || seasonChange == null) {
                    // Success data of any other type matches neither branch, so no navigation
                    // happens.
                    if (it.loyalty.data is LoyaltyHomeSuccess) {
                        val navigationDirection = if(FeatureToggle.LoyaltyRedesign.enabled) {
                            LoyaltyDirections.openLoyaltyStore()
                        } else {
                            LoyaltyDirections.openLoyaltyHome()
                        }

                        findNavController().navigate(navigationDirection)
                    }
                } else {
                    // This branch is reached only when loyaltyStatus is non-null, which needs data
                    // to be LoyaltyHomeSuccess, so the cast below matches the earlier as? check.
                    findNavController().navigate(
                        LoyaltyDirections.openLoyaltyTierUpgrade(
                            seasonChange,
                            (it.loyalty.data as LoyaltyHomeSuccess).status.activeTierType
                        )
                    )
                }

                return@subscribeOnView
            }


        }

    }


    private fun setupPolicyText(signUpPolicyTextView: TextView) {
        // Makes one keyword inside the policy sentence clickable by finding it and attaching a
        // PolicyLinkSpan to it.
        val spannableHyperlinkText = SpannableString(getString(StringIds.loyalty_signup_policy))
        val hyperlinkText = getString(StringIds.loyalty_signup_policy_linkkeyword)


        val hyperlinkStartIndex = spannableHyperlinkText.indexOf(hyperlinkText)
        // Example: for the text "Read the terms here" and the keyword "terms", the start is 9 and
        // the end is 14.
        val hyperlinkEndIndex = hyperlinkStartIndex + hyperlinkText.length
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableHyperlinkText.setSpan(
            PolicyLinkSpan(this@LoyaltySignUpScreen),
            hyperlinkStartIndex,
            hyperlinkEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        signUpPolicyTextView.text = spannableHyperlinkText
        // Without LinkMovementMethod, taps on the TextView are not passed to the span's click
        // handling.
        signUpPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored background Android draws over a link while it
        // is pressed.
        signUpPolicyTextView.highlightColor = Color.TRANSPARENT
    }
}
