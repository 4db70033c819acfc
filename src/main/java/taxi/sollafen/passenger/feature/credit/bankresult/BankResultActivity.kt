/*
 * Handles the return from bank payment and direct-debit flows. When launched with a token extra,
 * it opens that token as a URL and stays open. When launched with a data URI, or handed one later
 * through onNewIntent or onActivityResult, it reads the URI. A URI with host "directdebit" goes to
 * the direct-debit view model. Any other URI goes to the payment-status use case, which sets a
 * result and finishes.
 */
package taxi.sollafen.passenger.feature.credit.bankresult

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.view.util.openUrl
import announcement.LocaleRepositoryImp
import credit.charge.CreditViewModel
import credit.charge.DirectDebitViewModel
import credit.charge.UpdatePaymentStatusUseCase
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.passenger.feature.directdebit.R

class BankResultActivity : AppCompatActivity() {

    /**
     * Set on the first onResume. Any later resume, such as coming back from the opened URL,
     * finishes the activity.
     */
    private var wasResumed = false

    private val directDebitViewModel by viewModel<DirectDebitViewModel>()
    private val bankResultUseCase by inject<UpdatePaymentStatusUseCase>()

    private fun resolvePaymentViewModel(m: Lazy<CreditViewModel>): CreditViewModel {
        return m.value
    }

    /**
     * On API 25 and below, the locale from LocaleRepositoryImp is forced into the configuration
     * before the superclass applies it.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            overrideConfiguration.setLocale(Locale(LocaleRepositoryImp.getCurrentLocale()))
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Reports the URI to the use case, then maps status to a message. CANCELED, null and any
     * unknown value all give bank_cancelled. The result is always RESULT_OK with
     * extra_should_update set to true. The message text becomes the result Intent's action.
     */
    private fun handleBankResult(uri: Uri, status: String?) {
        bankResultUseCase.execute(uri)

        val paymentViewModel: Lazy<CreditViewModel> = viewModel()

        val messageRes = when (status) {
            "CANCELED" -> R.string.bank_cancelled
            "REJECTED" -> R.string.bank_rejected
            "VERIFIED" -> {
                // Only a VERIFIED status tells the credit view model that the payment changed.
                resolvePaymentViewModel(paymentViewModel).paymentUpdated()
                R.string.bank_verified
            }
            "ERROR" -> R.string.bank_error
            else -> R.string.bank_cancelled
        }

        setResult(Activity.RESULT_OK, Intent(getString(messageRes)).apply {
            putExtra("extra_should_update", true)
        })
        finish()
    }

    private fun handleDirectDebitMessage(success: Boolean, message: String?) {
        directDebitViewModel.onDirectDebitMessageReceived(success, message)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let(::handleDeepLink)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("intent", intent.toString())
        // Token path: opens the token as a URL and does not finish. The second onResume closes the
        // activity.
        if (intent.hasExtra(EXTRA_TOKEN)) {
            val token = intent.getStringExtra(EXTRA_TOKEN)!!
            openUrl(this, token)
        } else {
            handleIntent(intent)
            // If this activity is alone in its task, the app's launch intent is started before
            // finishing, so the user lands in the app.
            if (isTaskRoot) {
                packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            }
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (wasResumed) {
            finish()
        } else {
            wasResumed = true
        }
    }

    private fun handleIntent(intent: Intent?) {
        if (intent?.data != null) {
            handleDeepLink(intent)
        }
    }

    private fun handleDeepLink(intent: Intent) {
        // Any exception while parsing or dispatching is caught and dropped. Example: host
        // directdebit with success=true&message=ok gives handleDirectDebitMessage(true, "ok"). A
        // missing success parameter reads as false.
        runCatching {
            intent.data?.let {
                val status = it.getQueryParameter("status")
                val check = it.host == "directdebit"
                val success = it.getBooleanQueryParameter("success", false)
                val message = it.getQueryParameter("message")
                if (check)
                    handleDirectDebitMessage(success, message)
                else
                    handleBankResult(it, status)
            }
        }
    }

    companion object {
        const val EXTRA_TOKEN = "extra_token"
    }

}
