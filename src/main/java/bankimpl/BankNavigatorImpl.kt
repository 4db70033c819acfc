package bankimpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation12.BankNavigator

/**
 * Opens the bank's payment page outside the app; the bank sends the user back through the app's
 * deep link when the payment ends.
 */
class BankNavigatorImpl : BankNavigator {

    override fun navigate(activity: Activity, url: String) {
        activity.startActivity(getBankIntent(activity, url))
    }

    override fun getBankIntent(context: Context, bankPackage: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(bankPackage))
}
