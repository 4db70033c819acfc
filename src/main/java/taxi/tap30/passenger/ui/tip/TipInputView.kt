package taxi.tap30.passenger.ui.tip

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.android.ext.getNumericChars
import app.android.ext.makeLongToast
import app.android.ext.getStringLocale
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.tip2.SubmitTipError
import app.tip2.TipStatusViewModel
import com.google.android.material.textfield.TextInputLayout
import textformat.addThousandSeparator
import core.ui.extension.gone
import viewext.showKeyboard
import core.ui.extension.visible
import taxi.tap30.core.ui.CreditIncreaseAmount
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.datastore.feature.tip.SubmittedTipResponse
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

class TipInputView(
    private val context: Context,
    private val presetAmount: String? = null,
    private val errorText: TextView,
    private val creditIncreaseAmount: CreditIncreaseAmount,
    private val tipLayout: LinearLayout,
    private val currencyText: TextView,
    private val tipInputLayout: TextInputLayout,
    private val tipEditText: EditText,
    private val resources: Resources,
    private val tipStatusViewModel: TipStatusViewModel,
    private val tipViewModel: TipViewModel,
    private val submitButton: PrimaryButton,
    private val useCredit: Boolean = true,
    private val onTippingCompleted: (PaymentTransaction, Tip) -> Unit
) {

    fun onDestroyView() {
        creditIncreaseAmount.dispose()
    }


    fun onViewCreated(lifecycleOwner: LifecycleOwner) {
        currencyText.visibility = View.GONE

        // The preset is applied before the text watcher is attached, so it doesn't change the chip
        // selection or the submit button here.
        if (presetAmount != null) {
            showCustomAmount(presetAmount)
        }
        /**
         * single click enter a custom amount
         */
        tipLayout.setOnClickListener { onCustomTipClick(it) }
        /**
         * add thousand separator for custom amount edit text
         */
        addThousandSeparator(tipEditText)

        tipEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Throws ClassCastException for any other state type. With no tipping info loaded,
                // the selection and submit button are left unchanged.
                val tippingInfo =
                    (tipViewModel.currentState as TipViewModel.TipViewModelStateModel).tippingInfo.data
                tippingInfo?.let {
                    // Multiplies each suggested charge by the rate, truncates the product to an Int,
                    // and compares it with the entered amount; e.g. charge 5000 at rate 10 selects
                    // that chip when 50000 is typed. With no match, every chip is cleared.
                    var index = it.suggestedCharges.indexOfFirst { suggestedAmount ->
                        (suggestedAmount * it.currency.currencyExchangeRate).toInt() == getEnteredAmount().toInt()
                    }
                    if (index < 0) {
                        creditIncreaseAmount.deselectAll()
                    } else {
                        creditIncreaseAmount.select(index)
                    }

                    updateSubmitButton()
                }

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }
        })

        creditIncreaseAmount.setListener(onSuggestAmountSelected = { amount ->
            onSuggestionSelected(amount)
        })

        submitButton.setOnClickListener { onSubmitClicked(it) }

        // Tied to lifecycleOwner, so results stop arriving once it is destroyed.
        tipStatusViewModel.submitTipSingleLiveEvent.observe(
            lifecycleOwner,
            Observer(::handleTipState)
        )
    }

    fun updateTipData(tippingInfo: TippingInfo) {
        creditIncreaseAmount.setSuggestedCharges(
            tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            },
            (getStringLocale()),
            tippingInfo.currency.text
        )
        creditIncreaseAmount.setSuggestedCharges(
            tippingInfo.suggestedCharges.map {
                (it * tippingInfo.currency.currencyExchangeRate).toInt()
            },
            (getStringLocale()),
            tippingInfo.currency.text

        )

        // Setup switcher views
        currencyText.text = tippingInfo.currency.text

        if (tippingInfo.tip.amount != null) {
            val preSelectedIndex = tippingInfo.suggestedCharges.indexOfFirst {
                it.toInt() == tippingInfo.tip.amount
            }
            val isExist = preSelectedIndex != -1
            setCustomInputVisible(!isExist)
            // The stored tip is scaled by the rate for display. The chip is selected after setText
            // because the text watcher runs on setText and may clear the selection.
            tipEditText.setText((tippingInfo.tip.amount!! *
                    tippingInfo.currency.currencyExchangeRate).toLong().toString())
            if (isExist)
                creditIncreaseAmount.select(preSelectedIndex)
        } else {
            setCustomInputVisible(false)
            tipLayout.visibility = View.VISIBLE
            tipInputLayout.visibility = View.GONE

            creditIncreaseAmount.select(2)
            if (presetAmount != null) {
                showCustomAmount(presetAmount)
            } else {
                tipEditText.setText((tippingInfo.currency.currencyExchangeRate * tippingInfo.suggestedCharges[2])
                    .toLong().toString())
            }
        }
    }

    /**
     * Converts the entered amount back by the currency exchange rate of [tipInfo]
     */
    fun getValue(tipInfo: TippingInfo): Int {
        // Turns the displayed amount back into base units, truncated toward zero; e.g. 50005 at
        // rate 10 gives 5000. Empty or unparsable input gives 0.
        return (getEnteredAmount().toFloat() / tipInfo.currency.currencyExchangeRate).toInt()
    }

    /**
     * Extracts Long value from editText
     *
     * @return value if it was valid, zero otherwise
     */
    private fun getEnteredAmount(): Long {
         // Separators and other non-digits are stripped first; an empty result or a value
         // overflowing Long falls back to 0.
         val inputText = getNumericChars(this.tipEditText.text.toString()).toLongOrNull() ?: 0L
        return inputText
    }

    /**
     * Shows custom amount with keyboard
     *
     * @param amountSuggest amount to show at start
     */
    private fun showCustomAmount(amountSuggest:  String) {
        creditIncreaseAmount.deselectAll()
        setCustomInputVisible(true)
        tipInputLayout.visible()
        tipEditText.setText(amountSuggest)
        tipEditText.showKeyboard()
    }


    /**
     * shows the error label on UI
     *
     * @param errorMessage to show on error label
     */
    private fun showError(errorMessage: String?) {
        errorText.visibility = View.VISIBLE
        errorText.text = errorMessage
    }

    /**
     * set visibility of custom input views
     *
     * @param visible if visible set according views visible, otherwise they will be invisible
     */
    private fun setCustomInputVisible(visible: Boolean) {
        // The chip row and the custom input are never visible at the same time.
        tipLayout.visibility = if (visible) View.GONE else View.VISIBLE
        currencyText.visibility = if (visible) View.VISIBLE else View.GONE
        tipInputLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Enables [submitButton] only when a tip is entered and no submission is loading
     */
    private fun updateSubmitButton() {
        val isTipValid = getEnteredAmount() > 0
        // Reads the latest submit state so the button stays disabled while a submission is in
        // flight.
        val isLoading = tipStatusViewModel.submitTipSingleLiveEvent.value is Loading
        submitButton.isEnable(!isLoading && isTipValid)
    }

    /**
     * show editText to type custom amount
     */
    private fun onCustomTipClick(v: View) {
        setCustomInputVisible(true)
        // Clearing the text runs the watcher, which disables submit because the amount is 0.
        tipEditText.setText("")
        currencyText.visibility = View.VISIBLE
        creditIncreaseAmount.deselectAll()

        tipInputLayout.visible()
        currencyText.visible()
        tipEditText.showKeyboard()
    }


    /**
     * set selected amount to [tipEditText] and move the cursor to its end
     *
     * @param amount selected from list
     */
    private fun onSuggestionSelected(amount: Int) {
        val amountText = amount.toString()
        tipEditText.setText(amountText)
        // Keeps the cursor after the last digit so typing continues the amount.
        tipEditText.setSelection(amountText.length)
    }


    /**
     * Submits tip by enteredAmount
     */
    private fun onSubmitClicked(v: View) {
        val tippingInfo =
            (tipViewModel.currentState as TipViewModel.TipViewModelStateModel).tippingInfo.data

        // With no tipping info loaded, the click does nothing.
        tippingInfo?.let {
            tipStatusViewModel.submitTip(getValue(it), useCredit)
        }
    }


    /**
     * Handle all states of tipping and act accordingly
     *
     * @param tipState to show results of submitting
     */
    private fun handleTipState(tipState: Resource<Any>) {
        when (tipState) {
            is Success -> {
                errorText.gone()
                submitButton.showLoading(false)
                // A Success payload of any other type throws ClassCastException.
                onTippingCompleted(
                    (tipState.data as SubmittedTipResponse).paymentTransaction,
                    (tipState.data as SubmittedTipResponse).tip
                )
            }
            is Loading -> {
               errorText.gone()
                submitButton.showLoading(true)
            }
            is Failure -> {
                val error = tipState.throwable as? SubmitTipError

                // Only a SubmitTipError with a message is shown inline and re-enables the button.
                // Otherwise the failure title is toasted, and if there is none, nothing is shown.
                error?.message?.also {
                    updateSubmitButton()
                    showError(it)
                } ?: run { tipState.title?.also { it.makeLongToast(context) } }
                // Loading stops on every failure, whichever message path ran.
                submitButton.showLoading(false)
            }
            Idle -> {

            }
        }
    }


}
