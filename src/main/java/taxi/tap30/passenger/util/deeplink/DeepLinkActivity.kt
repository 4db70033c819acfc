/*
 * Routes an incoming intent to another screen. A bank link with a token opens BankResultActivity
 * for a result and passes that result back to this activity's caller. Any other intent is
 * forwarded to MainActivity with its data. Routing happens only on first creation, and the
 * activity finishes at once unless it is waiting for the bank result.
 */
package taxi.tap30.passenger.util.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import taxi.tap30.passenger.MainActivity
import taxi.sollafen.passenger.feature.credit.bankresult.BankResultActivity

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated instance skips routing, so the target screen is not launched a second time.
        if (savedInstanceState == null) {
            routeDeepLink()
        }
        // This activity only routes the intent and is finished in the same onCreate,
        // unless it waits for a bank result, which finishes it in onActivityResult.
        if (!isBankLink() || intent?.getStringExtra("extra_token") == null) {
            finish()
        }
    }

    private fun isBankLink(): Boolean =
        intent?.getBooleanExtra(IS_BANK, false) ?: false

    /**
     * An intent without data starts nothing, and onCreate still finishes the activity.
     */
    private fun launchMain() {
        intent?.data?.let {
            Intent(this, MainActivity::class.java)
                .apply {

                    // Don't forward the data when launched from history.
                    if (!isLaunchedFromHistory()) {
                        data = it
                    }
                    // An existing MainActivity at the top of the task receives this intent through
                    // onNewIntent instead of being created again.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                .also(::startActivity)
        }
    }

    private fun launchBankResult() {
        intent?.getStringExtra("extra_token")?.let { token ->
            Intent(this, BankResultActivity::class.java)
                .apply {
                    addCategory("android.intent.category.LAUNCHER")
                    putExtra("extra_token", token)
                }
                .also {
                    // Request code 11 is matched in onActivityResult below.
                    startActivityForResult(it, 11)
                }
        }
    }

    private fun isLaunchedFromHistory() =
        (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    private fun routeDeepLink() {
        if (isBankLink()) {
            launchBankResult()
        } else {
            launchMain()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            11 -> {
                // Relays the bank screen's result code and data to this activity's caller; any
                // other request code is ignored.
                setResult(resultCode, data)
                finish()
            }
        }
    }

    companion object {

        const val IS_BANK = "isBank"
    }
}
